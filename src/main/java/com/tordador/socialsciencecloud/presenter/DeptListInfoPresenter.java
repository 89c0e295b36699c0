/*
 * Loads the unit list through UserModel and hands only the list inside the returned page to the
 * view. The callback is built from a Gson TypeToken because the generic type
 * ResponseData<PageInfo<DeptInfo>> cannot be given as a plain class. Failed replies and transport
 * errors both go to showError, and the finish hook hides progress.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.DeptListInfoContract;
import com.tordador.socialsciencecloud.data.info.DeptInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.UserModel;

/**
 * 单位列表页的 数据 管理
 */
public class DeptListInfoPresenter extends DeptListInfoContract.Presenter {

    public DeptListInfoPresenter(DeptListInfoContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void listDeptInfos() {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the JSON
        // body parses into nested PageInfo and DeptInfo objects.
        model.listDeptInfo(new JsonCallback<ResponseData<PageInfo<DeptInfo>>>(new TypeToken<ResponseData<PageInfo<DeptInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<DeptInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // Only the page's list is passed on, so any paging fields in PageInfo are
                        // not given to the view.
                        view.showDeptInfos(data.getData().list);
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });

    }
}
