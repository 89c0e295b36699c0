/*
 * Review screen for approval tasks. The Parcelable "examinationAndApprovalInfo" extra supplies the
 * id and taskType, which drive the title, the detail request and the decision request. Server
 * key/value pairs become text rows, followed by the attachments.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.ViewExamAndApprovalContract;
import com.tordador.socialsciencecloud.data.cache.ApprovalTypeCache;
import com.tordador.socialsciencecloud.data.info.ExamAndApprovalDetailInfo;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.ViewExamAndApprovalPresenter;

/**
 * 审批详情（中审、填报、延期审批），同意（1）或不同意（0）后返回 RESULT_OK
 */
@Route(path = "/socialsciapp/examandapprovaldetail")
public class ExamAndApprovalDetailActivity extends ExamAndApprovalBaseActivity implements ViewExamAndApprovalContract.View {

    private ExaminationAndApprovalInfo examinationAndApprovalInfo;
    private ViewExamAndApprovalPresenter presenter;

    @Override
    protected void initUI() {
        super.initUI();
        examinationAndApprovalInfo = getIntent().getParcelableExtra("examinationAndApprovalInfo");
        // taskType picks the displayed title through ApprovalTypeCache.
        tvTitle.setText(ApprovalTypeCache.get(examinationAndApprovalInfo.taskType));
    }

    @Override
    protected void initData() {
        presenter = new ViewExamAndApprovalPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        presenter.viewExamAndApprovalDetail(examinationAndApprovalInfo.id, examinationAndApprovalInfo.taskType);
    }

    @Override
    protected void decide(boolean agree, String content) {
        // Agree is sent as 1 and disagree as 0, together with the comment from the dialog.
        presenter.examAndApproval(examinationAndApprovalInfo.id, examinationAndApprovalInfo.taskType, agree ? 1 : 0, content);
    }

    @Override
    public void showDetailExamAndApproval(ExamAndApprovalDetailInfo data) {
        // A null list gives zero text rows, but the attachments are still shown. For example,
        // three pairs give marks and values of length 3.
        int n = data.list != null ? data.list.size() : 0;
        String[] marks = new String[n], values = new String[n];
        for (int i = 0; i < n; i++) {
            marks[i] = data.list.get(i).key;
            values[i] = data.list.get(i).value;
        }
        showItems(marks, values, data.attachs);
    }

    @Override
    public void showExamAndApprovalResult(ResponseData data) {
        done("审核完成");
    }
}
