/*
 * Declares the user verification contract: the Presenter, bound to a UserModel, takes six string
 * fields starting with the phone number, and the View receives the raw ResponseData.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.UserModel;

public interface UserVerifyContract {
    interface View extends BaseView {
        void showUserVerifyResult(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        public abstract void userVerify(String phone, String birthday, String deptId, String rank, String professionalTitle, String studyArea);
    }
}
