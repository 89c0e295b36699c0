/*
 * Declares the appeal contract: a View with two callbacks, one for the appeal result and one for
 * the phone lookup, and an abstract Presenter bound to that View and a UserModel.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.UserModel;

public interface AppealContract {
    interface View extends BaseView {
        void showAppealResult(ResponseData data);

        void showSelectUserByPhoneResult(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        /**
         * The result of this lookup reaches the View through showSelectUserByPhoneResult as a raw
         * ResponseData.
         */
        public abstract void selectUserByPhone(String phone);

        public abstract void personAppeal(String name, String idcard, String phone, String sex, String workSpace, String deptname, String rank, String jobTitle, String qq, String wechat, String mail, String address, String expectPhone, String idcardPhoto, String attachFile);
    }
}
