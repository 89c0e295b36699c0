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
import com.tordador.socialsciencecloud.contract.UnitForgetPWDAppealContract;
import com.tordador.socialsciencecloud.data.entity.AttachDetailEntity;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.data.entity.TextDetailEntity;
import com.tordador.socialsciencecloud.data.info.UnitForgetPWDInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.UnitForgetPWDAppealPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.ExamAndApprovalDetailAdapter;
import com.tordador.socialsciencecloud.ui.widget.ExamAndApprovalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位忘记密码（单位注册）申请审核：填写原因后退回
 */
@Route(path = "/socialsciapp/examandapprovalofforgetpwd")
public class ExamAndApprovalOfForgetPWDActivity extends BaseActivity implements UnitForgetPWDAppealContract.View {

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

    private String id;
    private UnitForgetPWDAppealPresenter presenter;
    private List<BaseEntity> items = new ArrayList<>();
    private ExamAndApprovalDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_and_approval_detail);
    }

    @Override
    protected void initUI() {
        id = getIntent().getStringExtra("id");
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        tvTitle.setText("单位密码申请审核");
        tvAgree.setText("退回");
        tvDisagree.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new ExamAndApprovalDetailAdapter(this, items));
    }

    @Override
    protected void initData() {
        presenter = new UnitForgetPWDAppealPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        presenter.viewUnitForgetPwd(id);
    }

    @OnClick({R.id.tv_left, R.id.tv_agree})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        } else {
            new ExamAndApprovalDialog(this, new ExamAndApprovalDialog.ExamAndApprovalCallBack() {
                @Override
                public void examAndApprovalCallBack(String content) {
                    presenter.applyBack(id, content);
                }
            }).show();
        }
    }

    @Override
    public void showUnitForgetPwd(UnitForgetPWDInfo data) {
        UnitForgetPWDInfo.UfpBean ufp = data.ufp;
        if (ufp == null) {
            return;
        }
        String[] marks = {"单位名称", "统一社会信用代码", "联系人", "手机号", "电子邮箱", "申请时间"};
        String[] values = {ufp.unitname, ufp.unifiedSocialCreditCode, ufp.name, ufp.phone, ufp.mail, ufp.createtime};
        items.clear();
        for (int i = 0; i < marks.length; i++) {
            items.add(new TextDetailEntity(marks[i], values[i]));
        }
        if (ufp.attachFileF != null) {
            items.add(new AttachDetailEntity(ufp.attachFileF));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showApplyBack(ResponseData data) {
        showError("已退回");
        setResult(RESULT_OK);
        finish();
    }
}
