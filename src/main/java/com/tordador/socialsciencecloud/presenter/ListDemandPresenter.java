/*
 * Loads one page of demands of a given type through SSAppModel's listRequire. It passes the
 * PageInfo of DemandInfo to the View, or the failure message to showError, only while isAttach is
 * true.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.ListDemandContract;
import com.tordador.socialsciencecloud.data.info.DemandInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 需求列表的 数据 管理
 */
public class ListDemandPresenter extends ListDemandContract.Presenter {

    public ListDemandPresenter(ListDemandContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void listDemand(int page, int limit, String type) {
        // page, limit and type pass through unchanged. The presenter keeps no paging state, so the
        // caller tracks which page comes next.
        model.listRequire(page, limit, type, new JsonCallback<ResponseData<PageInfo<DemandInfo>>>(new TypeToken<ResponseData<PageInfo<DemandInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                // No onStart is overridden, so this handler only hides progress and nothing here
                // shows it.
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<DemandInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showListDemandResult(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            // errcode is not used.
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
