/*
 * Loads one page of global news items and stores a selection of them, both through SSAppModel.
 * listDataHolist forwards page, limit and newsType, then passes the parsed PageInfo to the view.
 * dataHoliStorage sends an ids string and passes the whole reply back to the view. Both callbacks
 * check isAttach before any view call and turn unsuccessful replies into showError with the
 * server's message.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.DataHolistOfNewContract;
import com.tordador.socialsciencecloud.data.entity.DataHolistInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public class DataHolistOfNewPresenter extends DataHolistOfNewContract.Presenter {


    public DataHolistOfNewPresenter(DataHolistOfNewContract.View view, SSAppModel model) {
        super(view, model);
    }
    // 全局资讯分页
    @Override
    public void listDataHolist(int page, int limit, String newsType) {
        // The TypeToken subclass carries the nested generic type PageInfo<DataHolistInfo> into the
        // parser; a class literal could not express it.
        model.listDataHolisti(page, limit, newsType, new JsonCallback<ResponseData<PageInfo<DataHolistInfo>>>(new TypeToken<ResponseData<PageInfo<DataHolistInfo>>>() {
        }) {
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            // hideProgress runs after success and failure alike; this callback has no onStart
            // hook, so the list request does not show a progress message itself.
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<DataHolistInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showDataHolistList(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }
        });
    }
   // 全局资讯收藏信息
    @Override
    public void dataHoliStorage(String ids) {
        // All ids travel as a single string, so joining several ids is left to the caller.
        model.dataHoliStorage(ids, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("数据提交中");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The whole ResponseData is handed over, not an unwrapped payload.
                        view.showDataHoliStorage(data);
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }
        });
    }




}
