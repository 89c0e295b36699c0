/*
 * Publishes an issue with all its form fields through SSAppModel and loads the subject types that
 * feed the form. The publish request keeps the public isRelease flag true between its start and
 * finish callbacks and shows a progress message in that time. The subject type list decodes a
 * paged SubjectTypeInfo result. Results reach the View only while isAttach is true.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.IssueReleaseContract;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.SubjectTypeInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 课题发布的 数据 管理
 */
public class IssueReleasePresenter extends IssueReleaseContract.Presenter {

    /**
     * 发布请求进行中
     */
    public boolean isRelease;

    public IssueReleasePresenter(IssueReleaseContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void issueRelease(String id, String subjectType, String projectName, String subjectSource, String outlaySource, String signUpDeadline, String projectRequirement, String projectTotalAmount, int needApproval, int hasOutlayLimit, String leafletFile, String applicationFormFile, String otherMaterialsFile, String remark, int subjectStatus) {
        // All fifteen values are forwarded to the model in the same order. needApproval,
        // hasOutlayLimit and subjectStatus are ints and the rest are strings, and none of them is
        // checked here.
        model.issueRelease(id, subjectType, projectName, subjectSource, outlaySource, signUpDeadline, projectRequirement, projectTotalAmount, needApproval, hasOutlayLimit, leafletFile, applicationFormFile, otherMaterialsFile, remark, subjectStatus, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onStart() {
                super.onStart();
                // Set outside the isAttach check, so the flag tracks the request even while the
                // View is detached.
                isRelease = true;
                if (isAttach) view.showProgress("数据提交中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Cleared here rather than in onSuccess or onError, so the reset lives in one
                // place, again regardless of isAttach.
                isRelease = false;
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showIssueReleaseResult(data);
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
    public void listSubjectType() {
        // No onStart is overridden, so no progress message is shown for this load; the TypeToken
        // keeps the PageInfo of SubjectTypeInfo type.
        model.listSubjectType(new JsonCallback<ResponseData<PageInfo<SubjectTypeInfo>>>(new TypeToken<ResponseData<PageInfo<SubjectTypeInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<SubjectTypeInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The page goes to the View as is.
                        view.showSubjectTypes(data.getData());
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
