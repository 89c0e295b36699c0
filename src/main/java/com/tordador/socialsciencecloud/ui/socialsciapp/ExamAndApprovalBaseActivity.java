/*
 * Subclasses set the title and button labels after super.initUI, load their record and flatten it
 * into rows through showItems, send the choice in decide, and call done once the server accepts
 * it. The caller then gets RESULT_OK.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.entity.AttachDetailEntity;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.data.entity.TextDetailEntity;
import com.tordador.socialsciencecloud.data.info.AttachInfo;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.ExamAndApprovalDetailAdapter;
import com.tordador.socialsciencecloud.ui.widget.ExamAndApprovalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批、账户申诉、单位密码申请三种审核共用：标题栏、详情列表（文字行与附件行）、底部两个按钮；
 * 点按钮先在 ExamAndApprovalDialog 填写意见，再交给 decide。
 */
public abstract class ExamAndApprovalBaseActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;

    /**
     * Passed to the adapter once. showItems clears and refills this same list, then calls
     * notifyDataSetChanged.
     */
    private final List<BaseEntity> items = new ArrayList<>();
    private ExamAndApprovalDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_and_approval_detail);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new ExamAndApprovalDetailAdapter(this, items));
    }

    /** agree 为点了 tv_agree，content 为填写的意见 */
    protected abstract void decide(boolean agree, String content);

    @OnClick({R.id.tv_left, R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        } else {
            // Only tv_agree yields true, so a tv_disagree tap reaches decide as false.
            final boolean agree = view.getId() == R.id.tv_agree;
            new ExamAndApprovalDialog(this, new ExamAndApprovalDialog.ExamAndApprovalCallBack() {
                @Override
                public void examAndApprovalCallBack(String content) {
                    // decide runs from the dialog's callback with the entered text, not on the
                    // button tap itself. The agree flag is final so the anonymous class can
                    // capture it.
                    decide(agree, content);
                }
            }).show();
        }
    }

    /** 每个 marks[i] 与 values[i] 成一行文字，其后每个不为 null 的附件成一行 */
    protected void showItems(String[] marks, String[] values, List<AttachInfo> attachs) {
        items.clear();
        // marks and values are read in step, so values must be at least as long as marks. Extra
        // values are ignored.
        for (int i = 0; i < marks.length; i++) {
            items.add(new TextDetailEntity(marks[i], values[i]));
        }
        // A null list adds nothing, and null entries are skipped: for example, [a, null] adds one
        // attachment row.
        for (int i = 0; attachs != null && i < attachs.size(); i++) {
            if (attachs.get(i) != null) items.add(new AttachDetailEntity(attachs.get(i)));
        }
        adapter.notifyDataSetChanged();
    }

    /** 审核已提交：提示 msg，以 RESULT_OK 返回列表 */
    protected void done(String msg) {
        // The message goes through showError even on success. RESULT_OK is set before finish so
        // that the caller's result handler receives it.
        showError(msg);
        setResult(RESULT_OK);
        finish();
    }
}
