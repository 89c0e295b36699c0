/*
 * Loads one page of issues through SSAppModel's listSubject. It passes the PageInfo of IssueInfo
 * to the View, or an error message to showError, while isAttach is true.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.ListIssueContract;
import com.tordador.socialsciencecloud.data.info.IssueInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 课题列表的 数据 管理
 */
public class ListIssuePresenter extends ListIssueContract.Presenter {

    public ListIssuePresenter(ListIssueContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void listIssue(int page, int limit) {
        // Unlike the demand and focus-response lists, no type filter is sent, only page and limit.
        model.listSubject(page, limit, new JsonCallback<ResponseData<PageInfo<IssueInfo>>>(new TypeToken<ResponseData<PageInfo<IssueInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                // Progress is hidden when the request finishes; no handler here shows it.
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<IssueInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showListIssueResult(data.getData());
                    } else {
                        // A failed reply shows the server message instead of an empty list.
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
