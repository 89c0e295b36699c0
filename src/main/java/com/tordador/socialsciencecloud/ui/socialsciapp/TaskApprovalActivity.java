/*
 * Lets a leader approve or reject a task. The inherited presenter loads the detail, this class
 * reveals the approval panel and sends the decision through TaskApprovalPresenter, and the screen
 * closes on success. The id is read in initUI and used by initData.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.http.ResponseData;
import com.velroro.utils.Toasts;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.TaskApprovalContract;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.TaskApprovalPresenter;

/**
 * 任务审批：领导填写意见，通过（4）或不通过（5，须填意见）。
 */
@Route(path = "/socialsciapp/taskapproval")
public class TaskApprovalActivity extends FocusResponseDetailActivity implements TaskApprovalContract.View {

    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.ll_approval)
    View llApproval;

    private String id;
    private TaskApprovalPresenter approvalPresenter;

    @Override
    protected void initUI() {
        super.initUI();
        id = getIntent().getStringExtra("id");
        llApproval.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        approvalPresenter = new TaskApprovalPresenter(this, SSAppModel.newInstance());
        addPresenter(approvalPresenter);
        // presenter is inherited; this call loads the task detail for the leader-audit view.
        presenter.viewLeaderAuditFocusResponseDetail(id);
    }

    @OnClick({R.id.btn_pass, R.id.btn_reject})
    public void onAuditClicked(View view) {
        // Trimmed, so an opinion of only spaces counts as empty.
        String opinion = etOpinion.getText().toString().trim();
        if (view.getId() == R.id.btn_pass) {
            // Approval sends code "4" and accepts an empty opinion.
            approvalPresenter.leaderAudit(id, opinion, "4");
        } else if (TextUtils.isEmpty(opinion)) {
            showError("请填写审核意见");
        } else {
            approvalPresenter.leaderAudit(id, opinion, "5");
        }
    }

    @Override
    public void showTaskApprovalResult(ResponseData data) {
        Toasts.showShort(this, "审核已提交");
        finish();
    }
}
