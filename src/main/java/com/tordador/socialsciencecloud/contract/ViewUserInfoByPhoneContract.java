/*
 * Declares the contract for loading a user by phone: the Presenter takes a phone, a code and an
 * rtoken, and the View receives a UserInfo.
 */
package com.tordador.socialsciencecloud.contract;

import com.tordador.socialsciencecloud.data.info.UserInfo;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.UserModel;

public interface ViewUserInfoByPhoneContract {
    interface View extends BaseView {
        void showUserInfo(UserInfo data);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        /**
         * The rtoken parameter has the same name as the string that SendSmsContract's View
         * receives.
         */
        public abstract void viewUserInfoByPhone(String phone, String code, String rtoken);
    }
}
