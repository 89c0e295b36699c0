/*
 * Declares the login contract: the abstract Presenter, bound to a UserModel, takes an account and
 * a password, and the View receives the raw ResponseData through showLoginResult.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.UserModel;

public interface LoginContract {
    interface View extends BaseView {
        void showLoginResult(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        public abstract void login(String account, String password);
    }
}
