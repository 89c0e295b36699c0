/*
 * Submits a leader's audit decision for an event through SSAppModel. The opinion text and the
 * status are passed on as strings, with no checks here. A progress message is shown from the start
 * to the finish of the request. On success the whole ResponseData goes to showTaskApprovalResult,
 * since there is no typed payload.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.TaskApprovalContract;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 任务审批的 数据 管理
 */
public class TaskApprovalPresenter extends TaskApprovalContract.Presenter {

    public TaskApprovalPresenter(TaskApprovalContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void leaderAudit(String eventId, String examOpinion, String examStatus) {
        // ResponseData.class is enough because only isSuccess() and getMessage() are read from the
        // reply.
        model.leaderAudit(eventId, examOpinion, examStatus, new JsonCallback<ResponseData>(ResponseData.class) {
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
                        view.showTaskApprovalResult(data);
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                // Transport errors show errmsg; errcode is unused.
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
