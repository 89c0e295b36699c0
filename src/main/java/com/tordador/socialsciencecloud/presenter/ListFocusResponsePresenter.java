/*
 * Loads one page of focus responses of a given type through SSAppModel's listFocuseResponse. It
 * hands the PageInfo of FocusResponseInfo to the View, or the message to showError, while isAttach
 * is true.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.ListFocusResponseContract;
import com.tordador.socialsciencecloud.data.info.FocusResponseInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 聚焦回应列表的 数据 管理
 */
public class ListFocusResponsePresenter extends ListFocusResponseContract.Presenter {

    public ListFocusResponsePresenter(ListFocusResponseContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void listFocusResponse(int page, int limit, String type) {
        // Arguments pass straight through. The presenter holds no page counter, so each call
        // fetches exactly the page it is asked for.
        model.listFocuseResponse(page, limit, type, new JsonCallback<ResponseData<PageInfo<FocusResponseInfo>>>(new TypeToken<ResponseData<PageInfo<FocusResponseInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<FocusResponseInfo>> data) {
                if (isAttach) {
                    // A reply whose isSuccess is false is shown as an error, not as an empty list.
                    if (data.isSuccess()) {
                        view.showListFocusResponseResult(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            // Only errmsg is shown.
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
