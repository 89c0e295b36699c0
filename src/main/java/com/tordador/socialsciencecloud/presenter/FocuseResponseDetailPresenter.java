/*
 * Loads four kinds of focus-response detail by id through SSAppModel and sends each result to its
 * own View method. All four methods follow one pattern: an anonymous JsonCallback given a Gson
 * TypeToken for the nested generic type, a finish handler that hides progress, a success handler
 * that branches on isSuccess, and an error handler that shows only the message. Every View call is
 * guarded by isAttach, so results that arrive while the flag is false are dropped.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.FocuseResponseDetailContract;
import com.tordador.socialsciencecloud.data.info.EarlyWarnFRInfo;
import com.tordador.socialsciencecloud.data.info.EditingTaskFRInfo;
import com.tordador.socialsciencecloud.data.info.ExpertResponseFRInfo;
import com.tordador.socialsciencecloud.data.info.LeaderAuditFRInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 聚焦回应详情的 数据 管理
 */
public class FocuseResponseDetailPresenter extends FocuseResponseDetailContract.Presenter {

    public FocuseResponseDetailPresenter(FocuseResponseDetailContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void viewEarlyWarnFocusResponseDetail(String id) {
        // The anonymous TypeToken subclass keeps the full type ResponseData of EarlyWarnFRInfo,
        // which a class literal such as ResponseData.class cannot carry.
        model.viewEarlyWarnFocusResponseDetail(id, new JsonCallback<ResponseData<EarlyWarnFRInfo>>(new TypeToken<ResponseData<EarlyWarnFRInfo>>() {
        }) {
            // Hides progress when the request finishes; no handler in this presenter shows
            // progress.
            @Override
            public void onFinish() {
                // super.onFinish runs first so that the base callback's own finish handling is
                // kept.
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<EarlyWarnFRInfo> data) {
                if (isAttach) {
                    // A reply that arrives but reports failure goes to showError with the server
                    // message instead of to the detail view.
                    if (data.isSuccess()) {
                        view.showEarlyWarnFocuseResponseDetail(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            // Only errmsg reaches the View; errcode is not used.
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }

    @Override
    public void viewExpertResponseFocusResponseDetail(String id) {
        // Same flow as the early-warning detail, decoding an ExpertResponseFRInfo.
        model.viewExpertResponseFocusResponseDetail(id, new JsonCallback<ResponseData<ExpertResponseFRInfo>>(new TypeToken<ResponseData<ExpertResponseFRInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<ExpertResponseFRInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showExpertResponseFocuseResponseDetail(data.getData());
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
    public void viewLeaderAuditFocusResponseDetail(String id) {
        // Same flow, decoding a LeaderAuditFRInfo and calling showLeaderAuditFocuseResponseDetail.
        model.viewLeaderAuditFocusResponseDetail(id, new JsonCallback<ResponseData<LeaderAuditFRInfo>>(new TypeToken<ResponseData<LeaderAuditFRInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<LeaderAuditFRInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showLeaderAuditFocuseResponseDetail(data.getData());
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
    public void viewCollectEditFocusResponseDetail(String id) {
        // Same flow; the collect-edit detail is decoded as an EditingTaskFRInfo.
        model.viewCollectEditFocusResponseDetail(id, new JsonCallback<ResponseData<EditingTaskFRInfo>>(new TypeToken<ResponseData<EditingTaskFRInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<EditingTaskFRInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showCollectEditFocuseResponseDetail(data.getData());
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
