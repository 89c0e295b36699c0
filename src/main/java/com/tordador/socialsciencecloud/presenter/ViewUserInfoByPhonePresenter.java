/*
 * Looks up a user by phone number through UserModel, sending a verification code and an rtoken
 * with it. A progress message is shown while the query runs. The reply's data is a User wrapper,
 * and its inner user field is what reaches the view.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.ViewUserInfoByPhoneContract;
import com.tordador.socialsciencecloud.data.info.User;
import com.tordador.socialsciencecloud.model.UserModel;

/**
 * 按手机号查询用户的 数据 管理
 */
public class ViewUserInfoByPhonePresenter extends ViewUserInfoByPhoneContract.Presenter {

    public ViewUserInfoByPhonePresenter(ViewUserInfoByPhoneContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void viewUserInfoByPhone(String phone, String code, String rtoken) {
        model.viewUserInfoByPhone(phone, code, rtoken, new JsonCallback<ResponseData<User>>(new TypeToken<ResponseData<User>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) view.showProgress("数据查询中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<User> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // A successful reply with no data passes null to the view rather than
                        // throwing, so the view must handle a missing user. When data is present,
                        // the inner user field is unwrapped.
                        view.showUserInfo(data.getData() == null ? null : data.getData().user);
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
