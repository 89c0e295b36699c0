/*
 * Sends the personal registration details (phone, birthday, department id, rank, professional
 * title and study area) to UserModel for verification. A progress message covers the request from
 * onStart to onFinish. A successful reply goes whole to showUserVerifyResult, and unsuccessful
 * replies or transport errors go to showError. No field is checked here; RegisterOfPersonActivity
 * checks them for emptiness before calling.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.UserVerifyContract;
import com.tordador.socialsciencecloud.model.UserModel;

/**
 * 个人注册认证的 数据 管理
 */
public class UserVerifyPresenter extends UserVerifyContract.Presenter {

    public UserVerifyPresenter(UserVerifyContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void userVerify(String phone, String birthday, String deptId, String rank, String professionalTitle, String studyArea) {
        // The six strings are forwarded in the same order the parameters are declared. Swapping
        // two of them would not be caught by the compiler.
        model.userVerify(phone, birthday, deptId, rank, professionalTitle, studyArea, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) view.showProgress("数据提交中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showUserVerifyResult(data);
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
