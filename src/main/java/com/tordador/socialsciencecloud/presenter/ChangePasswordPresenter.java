/*
 * Submits a password change through UserModel and reports the outcome to the view. The callback
 * brackets the request with showProgress in onStart and hideProgress in onFinish. Transport errors
 * and replies whose isSuccess is false both go to showError, and every view call is guarded by
 * isAttach.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.ChangePasswordContract;
import com.tordador.socialsciencecloud.model.UserModel;

public class ChangePasswordPresenter extends ChangePasswordContract.Presenter {


    public ChangePasswordPresenter(ChangePasswordContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void changePassword(String passwordPast, String password, String passwordOk) {
        model.changePassword(passwordPast, password, passwordOk, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("密码修改中");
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
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    // Only a successful reply reaches showChangePasswordResult; otherwise the view
                    // displays the server's getMessage text.
                    if (data.isSuccess()) {
                        view.showChangePasswordResult(data);
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }
        });
    }

}
