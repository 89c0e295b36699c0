/*
 * Declares the contract for loading user details with no arguments: the Presenter is bound to a
 * UserModel, and the View receives a UserDetailInfo, not the UserInfo of the phone lookup.
 */
package com.tordador.socialsciencecloud.contract;

import com.tordador.socialsciencecloud.data.info.UserDetailInfo;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.UserModel;

public interface ViewUserInfoContract {
    interface View extends BaseView {
        void showUserInfo(UserDetailInfo data);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        public abstract void viewUserInfo();
    }
}
