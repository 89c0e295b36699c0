package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ViewExamAndApprovalContract;
import com.tordador.socialsciencecloud.data.cache.ApprovalTypeCache;
import com.tordador.socialsciencecloud.data.entity.AttachDetailEntity;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.data.entity.TextDetailEntity;
import com.tordador.socialsciencecloud.data.info.AttachInfo;
import com.tordador.socialsciencecloud.data.info.ExamAndApprovalDetailInfo;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.ViewExamAndApprovalPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.ExamAndApprovalDetailAdapter;
import com.tordador.socialsciencecloud.ui.widget.ExamAndApprovalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批详情（中审、填报、延期审批），同意或不同意后返回 RESULT_OK
 */
@Route(path = "/socialsciapp/examandapprovaldetail")
public class ExamAndApprovalDetailActivity extends BaseActivity implements ViewExamAndApprovalContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ExaminationAndApprovalInfo examinationAndApprovalInfo;
    private ViewExamAndApprovalPresenter presenter;
    private List<BaseEntity> items = new ArrayList<>();
    private ExamAndApprovalDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_and_approval_detail);
    }

    @Override
    protected void initUI() {
        examinationAndApprovalInfo = getIntent().getParcelableExtra("examinationAndApprovalInfo");
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        tvTitle.setText(ApprovalTypeCache.get(examinationAndApprovalInfo.taskType));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new ExamAndApprovalDetailAdapter(this, items));
    }

    @Override
    protected void initData() {
        presenter = new ViewExamAndApprovalPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        presenter.viewExamAndApprovalDetail(examinationAndApprovalInfo.id, examinationAndApprovalInfo.taskType);
    }

    @OnClick({R.id.tv_left, R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_agree:
                examAndApproval(1);
                break;
            case R.id.tv_disagree:
                examAndApproval(0);
                break;
        }
    }

    private void examAndApproval(final int status) {
        new ExamAndApprovalDialog(this, new ExamAndApprovalDialog.ExamAndApprovalCallBack() {
            @Override
            public void examAndApprovalCallBack(String content) {
                presenter.examAndApproval(examinationAndApprovalInfo.id, examinationAndApprovalInfo.taskType, status, content);
            }
        }).show();
    }

    @Override
    public void showDetailExamAndApproval(ExamAndApprovalDetailInfo data) {
        items.clear();
        if (data.list != null) {
            for (ExamAndApprovalDetailInfo.TextDetail textDetail : data.list) {
                items.add(new TextDetailEntity(textDetail.key, textDetail.value));
            }
        }
        if (data.attachs != null) {
            for (AttachInfo attachInfo : data.attachs) {
                items.add(new AttachDetailEntity(attachInfo));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showExamAndApprovalResult(ResponseData data) {
        showError("审核完成");
        setResult(RESULT_OK);
        finish();
    }
}
