/*
 * Loads one page of approval items through SSAppModel and passes the decoded page to the view.
 * listExamAndApproval forwards page and limit unchanged. It decodes through a Gson TypeToken, so
 * the nested PageInfo of ExaminationAndApprovalInfo keeps its generic type. The start hook is not
 * overridden; only the finish hook touches progress, by hiding it.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.ExamAndApprovalListContract;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 审批列表页的 数据 管理
 */
public class ExamAndApprovalListPresenter extends ExamAndApprovalListContract.Presenter {

    public ExamAndApprovalListPresenter(ExamAndApprovalListContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void listExamAndApproval(int page, int limit) {
        model.listExaminationAndApproval(page, limit, new JsonCallback<ResponseData<PageInfo<ExaminationAndApprovalInfo>>>(new TypeToken<ResponseData<PageInfo<ExaminationAndApprovalInfo>>>() {
        }) {


            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<ExaminationAndApprovalInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The full page goes to the view, not just its list.
                        view.showExamAndApprovalList(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            // Transport errors report only errmsg; errcode is dropped.
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
