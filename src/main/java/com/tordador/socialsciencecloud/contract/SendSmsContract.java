/*
 * Declares the SMS sending contract: the Presenter takes a phone number, and the View receives a
 * single string named rtoken instead of a ResponseData.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.UserModel;

public interface SendSmsContract {
    interface View extends BaseView {
        void showSmsResult(String rtoken);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        public abstract void sendSms(String phone);
    }
}
