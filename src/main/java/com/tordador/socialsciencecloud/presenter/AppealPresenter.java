/*
 * Drives the appeal screen. One call checks a phone number through UserModel.selectUserByPhone,
 * and the other submits the full appeal form with its ID photo and optional attachment. Each
 * request gets its own anonymous JsonCallback, and that callback touches the view only when
 * isAttach is true. The submit path shows a progress message in onStart and hides it in onFinish,
 * calling the superclass hook first.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.AppealContract;
import com.tordador.socialsciencecloud.model.UserModel;

public class AppealPresenter extends AppealContract.Presenter {


    public AppealPresenter(AppealContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void selectUserByPhone(String phone) {

        // The phone check passes the raw ResponseData to the view without testing isSuccess, so
        // showSelectUserByPhoneResult has to decide what a failed lookup means.
        model.selectUserByPhone(phone, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    view.showSelectUserByPhoneResult(data);
                }
            }
        });
    }

    @Override
    public void personAppeal(String name, String idcard, String phone, String sex, String workSpace, String deptname, String rank, String jobTitle, String qq, String wechat, String mail, String address, String expectPhone, String idcardPhoto, String attachFile) {
        // Every argument is a String and is forwarded positionally, so swapping two neighbours
        // would send each value under the other's key without any compile error.
        model.personAppeal(name, idcard, phone, sex, workSpace, deptname, rank, jobTitle, qq, wechat, mail, address, expectPhone, idcardPhoto, attachFile, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("数据提交中");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            // A reply that arrives but is marked unsuccessful is shown through showError with the
            // server's message, the same view path onError uses for transport failures.
            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showAppealResult(data);
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }
        });
    }
}
