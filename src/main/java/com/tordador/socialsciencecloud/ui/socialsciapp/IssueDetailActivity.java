/*
 * Shows one research topic fetched by the id in the launching intent. initData asks
 * IssueDetailPresenter for it, and showIssueDetail fills in the title, a multi-line summary, the
 * requirement text and the attachment list. The attachment adapter is created in initUI, before
 * any data arrives, and taps on attachments are handled by AttachListAdapter.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.IssueDetailContract;
import com.tordador.socialsciencecloud.data.info.AttachInfo;
import com.tordador.socialsciencecloud.data.info.IssueDetailInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.IssueDetailPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.AttachListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课题详情，附件列出课题指南、申请表、其他材料（图片点开看大图）
 */
@Route(path = "/socialsciapp/issuedetail")
public class IssueDetailActivity extends BaseActivity implements IssueDetailContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_attach)
    RecyclerView rvAttach;

    IssueDetailPresenter presenter;
    AttachListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_detail);
    }

    @Override
    protected void initUI() {
        // Puts the white back arrow at the left of tv_left; tapping it finishes the screen.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        rvAttach.setLayoutManager(new LinearLayoutManager(this));
        rvAttach.setAdapter(adapter = new AttachListAdapter(this));
    }

    @Override
    protected void initData() {
        // The presenter is registered with the base activity before the request is made.
        presenter = new IssueDetailPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        presenter.viewIssueDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void showIssueDetail(IssueDetailInfo data) {
        // Nothing is shown if the response or its subject is missing.
        if (data != null && data.subject != null) {
            IssueDetailInfo.Issue s = data.subject;
            tvTitle.setText(s.projectName);
            // Booleans are shown as 是/否 (yes/no) and 有/无 (has/none); fields are separated by
            // newlines, and some pairs share a line with two spaces between them.
            tvInfo.setText("课题类型：" + s.subjectType + "\n课题来源：" + s.subjectSource + "\n经费来源：" + s.outlaySource
                    + "\n报名截止：" + s.signUpDeadline + "\n项目总额：" + s.projectTotalAmount
                    + "\n需要审核：" + (s.needApproval ? "是" : "否") + "  经费限制：" + (s.hasOutlayLimit ? "有" : "无")
                    + "\n备注：" + s.remark + "\n发布人：" + s.createUser + "  发布时间：" + s.createTime);
            tvContent.setText(s.projectRequirement);
            List<AttachInfo> attachs = new ArrayList<>();
            // Fixed order: guide, application form, other materials; empty slots are skipped, so
            // with only a form and other materials the list has two rows.
            for (AttachInfo attach : new AttachInfo[]{data.leafletFile, data.applicationFormFile, data.otherFaterialsFile}) {
                if (attach != null) attachs.add(attach);
            }
            adapter.loadData(attachs);
        }
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
