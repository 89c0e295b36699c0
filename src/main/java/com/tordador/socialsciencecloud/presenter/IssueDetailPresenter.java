/*
 * Loads the detail of one issue by id through SSAppModel. It passes the decoded IssueDetailInfo to
 * the View, or passes the server or transport message to showError, and nothing reaches the View
 * while isAttach is false.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.IssueDetailContract;
import com.tordador.socialsciencecloud.data.info.IssueDetailInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 课题详情的 数据 管理
 */
public class IssueDetailPresenter extends IssueDetailContract.Presenter {

    public IssueDetailPresenter(IssueDetailContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void viewIssueDetail(String id) {
        // The TypeToken keeps the generic IssueDetailInfo type inside ResponseData for decoding.
        model.viewIssueDetail(id, new JsonCallback<ResponseData<IssueDetailInfo>>(new TypeToken<ResponseData<IssueDetailInfo>>() {
        }) {
            @Override
            public void onFinish() {
                // Calling super.onFinish first keeps the base finish handling before progress is
                // hidden.
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<IssueDetailInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showIssueDetail(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            // errcode is ignored; only the message is shown.
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
