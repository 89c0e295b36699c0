/*
 * Fetches user details from UserModel, passing no arguments, and shows the UserDetailInfo payload,
 * or an error message, on the view. Progress is hidden when the request ends but never shown here,
 * and every view call waits for isAttach.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.ViewUserInfoContract;
import com.tordador.socialsciencecloud.data.info.UserDetailInfo;
import com.tordador.socialsciencecloud.model.UserModel;

/**
 * 用户信息的 数据 管理
 */
public class ViewUserInfoPresenter extends ViewUserInfoContract.Presenter {

    public ViewUserInfoPresenter(ViewUserInfoContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void viewUserInfo() {
        model.viewUserInfo(new JsonCallback<ResponseData<UserDetailInfo>>(new TypeToken<ResponseData<UserDetailInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<UserDetailInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // Unlike the phone lookup, the payload goes to the view as it is, without
                        // unwrapping or a null check.
                        view.showUserInfo(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                // errcode is dropped.
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
