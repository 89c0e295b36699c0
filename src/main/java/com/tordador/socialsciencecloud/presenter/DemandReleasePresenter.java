/*
 * Submits a demand-release form through the model and routes the asynchronous reply back to the
 * attached view. demandRelease passes all eleven form values unchanged to
 * SSAppModel.demandRelease, together with a JsonCallback. The callback's start hook sets isRelease
 * and shows a progress message, and its finish hook clears the flag and hides the progress. In
 * between, onSuccess or onError reports the result. Each view call is guarded by isAttach, so a
 * detached view is never touched.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.DemandReleaseContract;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 需求发布页的 数据 管理
 */
public class DemandReleasePresenter extends DemandReleaseContract.Presenter {

    /**
     * isRelease is true between the callback's start and finish hooks, so other code can read it
     * to tell whether a submission is still pending.
     */
    public boolean isRelease;

    public DemandReleasePresenter(DemandReleaseContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void demandRelease(String id, String requirementTitle, String requirementTerritory, String requirementType, int stick, String requirementExplain, String paymentPoints, String paymentAmount, String deadlineTime, int automaticPush, int releaseStatus) {
        model.demandRelease(id, requirementTitle, requirementTerritory, requirementType, stick, requirementExplain, paymentPoints, paymentAmount, deadlineTime, automaticPush, releaseStatus, new JsonCallback<ResponseData>(ResponseData.class) {

            @Override
            public void onStart() {
                super.onStart();
                isRelease = true;
                if (isAttach) view.showProgress("数据提交中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag is reset in the finish hook rather than in onSuccess or onError, so
                // neither result path has to clear it.
                isRelease = false;
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    // A reply that arrives but reports failure goes to showError with the server's
                    // message instead of to the result view.
                    if (data.isSuccess()) {
                        view.showDemandReleaseResult(data);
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
