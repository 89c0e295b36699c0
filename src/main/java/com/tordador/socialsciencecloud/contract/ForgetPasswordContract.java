package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.UserModel;

public interface ForgetPasswordContract {
    interface View extends BaseView {
        void unitForfetPwdResult(ResponseData data);
        void showPersonForgetPwdResult(ResponseData data);
    }

    /**
     * Built on UserModel, unlike the other contracts here, which use SSAppModel.
     */
    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        /**
         * A unit reset sends the unit, its credit code, an attachment and a contact. A person reset
         * sends the phone, its SMS code, the rtoken and the new password.
         */
        public abstract void unitForfetPwd(String unitname, String unifiedSocialCreditCode, String attachFile,
                                           String name, String phone, String mail);
        public abstract void personForgetPwd(String phone, String code, String rtoken, String newPwd);
    }
}
