/*
 * Backs the screen that reviews an organization's forgotten-password request: viewUnitForgetPwd
 * loads the request by id as a UnitForgetPWDInfo, and applyBack submits a decision with an option
 * string. Loading only hides progress when it finishes, while submitting shows a progress message
 * from start to finish. Both requests go through SSAppModel and send unsuccessful replies and
 * transport errors to showError. Each skips every view call when isAttach is false.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.UnitForgetPWDAppealContract;
import com.tordador.socialsciencecloud.data.info.UnitForgetPWDInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 单位忘记密码审核的 数据 管理
 */
public class UnitForgetPWDAppealPresenter extends UnitForgetPWDAppealContract.Presenter {

    public UnitForgetPWDAppealPresenter(UnitForgetPWDAppealContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void viewUnitForgetPwd(String id) {
        // Detail loading has no onStart override, so this callback never shows progress itself.
        model.viewUnitForgetPwd(id, new JsonCallback<ResponseData<UnitForgetPWDInfo>>(new TypeToken<ResponseData<UnitForgetPWDInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<UnitForgetPWDInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showUnitForgetPwd(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                // errcode is dropped; only errmsg reaches the view.
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }

    @Override
    public void applyBack(String id, String option) {
        // The submit reply carries no data that the screen reads, so it is parsed as a raw
        // ResponseData and passed whole to showApplyBack.
        model.applyBack(id, option, new JsonCallback<ResponseData>(ResponseData.class) {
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
                        view.showApplyBack(data);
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
}
