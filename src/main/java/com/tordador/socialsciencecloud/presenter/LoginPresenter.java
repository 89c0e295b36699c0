/*
 * Sends a login request through UserModel and handles the reply in an anonymous JsonCallback. The
 * public isLogin flag is set in the callback's onStart and cleared in its onFinish, so callers can
 * tell whether a request is in flight. A successful reply stores the token, the account and the
 * user id in UserCache before the view is told. Every view call is skipped unless isAttach is set.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.LoginContract;
import com.tordador.socialsciencecloud.data.info.LoginInfo;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.data.cache.UserCache;

/**
 * 登录的 数据 管理
 */
public class LoginPresenter extends LoginContract.Presenter {

    /**
     * 登录请求进行中
     */
    public boolean isLogin;

    public LoginPresenter(LoginContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void login(final String account, String password) {
        // The anonymous TypeToken subclass keeps the full generic type ResponseData<LoginInfo> at
        // runtime, which a plain class literal cannot express.
        model.login(account, password, new JsonCallback<ResponseData<LoginInfo>>(new TypeToken<ResponseData<LoginInfo>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                isLogin = true;
                if (isAttach) view.showProgress("登录中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLogin = false;
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<LoginInfo> data) {
                // Caching sits outside the isAttach check, so a successful login is stored even
                // when no view is attached. getData() and its user must be non-null here.
                if (data.isSuccess()) {
                    UserCache.saveToken(data.getData().token);
                    UserCache.saveAccount(account);
                    UserCache.saveUserId(data.getData().user.id);
                }
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showLoginResult(data);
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
