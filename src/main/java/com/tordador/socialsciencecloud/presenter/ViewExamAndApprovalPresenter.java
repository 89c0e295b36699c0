/*
 * Loads the detail of an item awaiting review and submits a review decision for it, both keyed by
 * did and type through SSAppModel. The detail request only hides progress when it ends. The
 * decision request shows a progress message from start to finish and passes the raw ResponseData
 * to the view on success. Unsuccessful replies and transport errors both reach showError, and
 * nothing touches the view unless isAttach is set.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.ViewExamAndApprovalContract;
import com.tordador.socialsciencecloud.data.info.ExamAndApprovalDetailInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 审核审批详情的 数据 管理
 */
public class ViewExamAndApprovalPresenter extends ViewExamAndApprovalContract.Presenter {

    public ViewExamAndApprovalPresenter(ViewExamAndApprovalContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void viewExamAndApprovalDetail(String did, String type) {
        model.viewExamAndApprovalDetail(did, type, new JsonCallback<ResponseData<ExamAndApprovalDetailInfo>>(new TypeToken<ResponseData<ExamAndApprovalDetailInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<ExamAndApprovalDetailInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The detail payload from getData() goes to the view without a null check.
                        view.showDetailExamAndApproval(data.getData());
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
    public void examAndApproval(String did, String type, int status, String suggestion) {
        // status is the only int argument; it is forwarded as given, with no range check here.
        model.examAndApproval(did, type, status, suggestion, new JsonCallback<ResponseData>(ResponseData.class) {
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
                        // The whole reply is passed on, since no typed payload is parsed for a
                        // decision.
                        view.showExamAndApprovalResult(data);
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
