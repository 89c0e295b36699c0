/*
 * Submits the two forgotten-password flows, one for a unit and one for a person, through UserModel
 * and reports the outcome to the View. Each callback shows a progress message when the request
 * starts and hides it when the request finishes, and every View call is skipped while isAttach is
 * false.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.ForgetPasswordContract;
import com.tordador.socialsciencecloud.model.UserModel;

/**
 * 忘记密码的 数据 管理
 */
public class ForgetPasswordPresentr extends ForgetPasswordContract.Presenter {

    public ForgetPasswordPresentr(ForgetPasswordContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void unitForfetPwd(String unitname, String unifiedSocialCreditCode, String attachFile, String name, String phone, String mail) {
        // ResponseData.class is enough here because the payload is not read; the whole
        // ResponseData goes to the View.
        model.unitForfetPwd(unitname, unifiedSocialCreditCode, attachFile, name, phone, mail, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onStart() {
                super.onStart();
                // Shown only while attached; onFinish hides it again.
                if (isAttach) view.showProgress("数据提交中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    // Only a reply with isSuccess true reaches unitForfetPwdResult; any other
                    // reply goes to showError with the server message.
                    if (data.isSuccess()) {
                        view.unitForfetPwdResult(data);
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

    @Override
    public void personForgetPwd(String phone, String code, String rtoken, String newPwd) {
        // The person flow sends a code and an rtoken along with the new password, the same pair
        // that ViewUserInfoByPhoneContract passes.
        model.personForgetPwd(phone, code, rtoken, newPwd, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) view.showProgress("数据提交中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showPersonForgetPwdResult(data);
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            // Transport errors report only errmsg.
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
