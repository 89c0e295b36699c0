/*
 * Declares the contract for checking the app version: a View that receives an AppVersionInfo and
 * an abstract Presenter bound to that View and a UserModel.
 */
package com.tordador.socialsciencecloud.contract;

import com.tordador.socialsciencecloud.data.info.AppVersionInfo;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.UserModel;

public interface AppVersionContract {
    interface View extends BaseView {
        void showAppVersion(AppVersionInfo data);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        /**
         * Concrete presenters take the version code here, and showAppVersion is the View's only
         * callback for the answer.
         */
        public abstract void viewAppVersion(String versionCode);
    }
}
