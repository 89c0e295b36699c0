/*
 * Loads the list of focus-response types through SSAppModel's listFocuseType with no arguments. It
 * passes the PageInfo of DistinctInfo to the View, or an error message to showError, while
 * isAttach is true.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.ListFocusResponseTypeContract;
import com.tordador.socialsciencecloud.data.info.DistinctInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 聚焦回应类型的 数据 管理
 */
public class ListFocusResponseTypePresenter extends ListFocusResponseTypeContract.Presenter {

    public ListFocusResponseTypePresenter(ListFocusResponseTypeContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void listFosusReponseType() {
        // The TypeToken carries the nested PageInfo of DistinctInfo type, which ResponseData.class
        // alone could not express.
        model.listFocuseType(new JsonCallback<ResponseData<PageInfo<DistinctInfo>>>(new TypeToken<ResponseData<PageInfo<DistinctInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<DistinctInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The whole page object goes to showFosusReponseTypes, and an empty page
                        // is passed on like any other.
                        view.showFosusReponseTypes(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                // errcode is dropped; only the message reaches showError.
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
