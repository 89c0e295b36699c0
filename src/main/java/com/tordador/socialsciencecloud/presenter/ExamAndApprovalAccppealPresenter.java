/*
 * Loads one personal account appeal and submits a review decision for it through SSAppModel.
 * viewPersonAccountAppeal fetches the appeal by id, decoding the typed payload through a Gson
 * TypeToken, and hands it to showPersonAccountAppeal without any progress display.
 * viewCheckPersonAppeal sends the id with a status and an options string. It shows a progress
 * message while the request runs and passes the raw reply to showCheckPersonAppeal. Both paths
 * report failed replies and transport errors through the same showError.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.ExamAndApprovalAccppealContract;
import com.tordador.socialsciencecloud.data.info.ExamAndApprovalAccppealInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 审批的 数据 管理
 */
public class ExamAndApprovalAccppealPresenter extends ExamAndApprovalAccppealContract.Presenter {

    public ExamAndApprovalAccppealPresenter(ExamAndApprovalAccppealContract.View view, SSAppModel model) {
        super(view, model);
    }

    /**
     * 查看个人用户申诉
     */
    @Override
    public void viewPersonAccountAppeal(String id) {

        model.viewPersonAccountAppeal(id, new JsonCallback<ResponseData<ExamAndApprovalAccppealInfo>>(new TypeToken<ResponseData<ExamAndApprovalAccppealInfo>>() {
        }) {
            // The start and finish hooks only call the superclass, so loading the appeal shows no
            // progress.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ResponseData<ExamAndApprovalAccppealInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // Only the payload is passed on; the reply's message is not used on this
                        // path.
                        view.showPersonAccountAppeal(data.getData());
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

    /**
     * 审查个人用户申诉
     */
    @Override
    public void viewCheckPersonAppeal(String id, String status, String options) {
        // id, status and options go to the model unchanged; nothing here checks which status
        // values are accepted.
        model.viewCheckPersonAppeal(id, status, options, new JsonCallback<ResponseData>(ResponseData.class) {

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
                        // The whole reply is handed over rather than a payload, because this
                        // callback is built on the untyped ResponseData class.
                        view.showCheckPersonAppeal(data);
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
