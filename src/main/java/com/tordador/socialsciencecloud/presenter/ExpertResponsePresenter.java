/*
 * Submits an expert's feedback for an event through SSAppModel and shows the outcome on the
 * attached view. expertResponse forwards the event id, the isback string, the feedback text and
 * the attachment string unchanged to model.expertResponse. A progress message is shown in the
 * start hook and hidden in the finish hook. A successful reply goes whole to showResult, while a
 * failed reply or a transport error goes to showError.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.ExpertResponseContract;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 专家反馈页的 数据 管理
 */
public class ExpertResponsePresenter extends ExpertResponseContract.Presenter {

    public ExpertResponsePresenter(ExpertResponseContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void expertResponse(String eventId, String isback, String feedback, String attachStr) {
        model.expertResponse(eventId, isback, feedback, attachStr, new JsonCallback<ResponseData>(ResponseData.class) {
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
                    // isSuccess separates a reply that arrived but was rejected from one that was
                    // accepted; only an accepted reply reaches showResult.
                    if (data.isSuccess()) {
                        view.showResult(data);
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
