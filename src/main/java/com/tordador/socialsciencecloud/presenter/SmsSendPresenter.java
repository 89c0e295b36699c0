/*
 * Requests a verification SMS for a phone number through UserModel and returns the rtoken from the
 * reply to the view. A progress message is shown in onStart and hidden in onFinish, both only
 * while isAttach is set. Unsuccessful replies and transport failures both end in showError with a
 * text message.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.SendSmsContract;
import com.tordador.socialsciencecloud.data.info.SmsInfo;
import com.tordador.socialsciencecloud.model.UserModel;

/**
 * 发送验证码的 数据 管理
 */
public class SmsSendPresenter extends SendSmsContract.Presenter {

    public SmsSendPresenter(SendSmsContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void sendSms(String phone) {
        model.sendSms(phone, new JsonCallback<ResponseData<SmsInfo>>(new TypeToken<ResponseData<SmsInfo>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) view.showProgress("验证码发送中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<SmsInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // Only the rtoken field reaches the view. getData() must be non-null
                        // whenever isSuccess() is true.
                        view.showSmsResult(data.getData().rtoken);
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                // errcode is discarded; only the message text is shown.
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
