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
         * A unit reset needs unitId plus both code and mobileCode. A person reset needs neither
         * unitId nor mobileCode.
         */
        public abstract void unitForfetPwd(String unitId, String account, String phone,
                                           String code, String mobileCode, String password);
        public abstract void personForgetPwd(String account, String phone, String code, String password);
    }
}
