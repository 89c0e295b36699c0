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
import com.tordador.socialsciencecloud.contract.ExamAndApprovalAccppealContract;
import com.tordador.socialsciencecloud.data.entity.AttachDetailEntity;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.data.entity.TextDetailEntity;
import com.tordador.socialsciencecloud.data.info.ExamAndApprovalAccppealInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.ExamAndApprovalAccppealPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.ExamAndApprovalDetailAdapter;
import com.tordador.socialsciencecloud.ui.widget.ExamAndApprovalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人账户申诉审核：通过（2）或不通过（1），附审核意见
 */
@Route(path = "/socialsciapp/examandapprovalofaccappeal")
public class ExamAndApprovalOfAccAppealActivity extends BaseActivity implements ExamAndApprovalAccppealContract.View {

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
    private ExamAndApprovalAccppealPresenter presenter;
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
        tvTitle.setText("账户申诉审核");
        tvAgree.setText("通过");
        tvDisagree.setText("不通过");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new ExamAndApprovalDetailAdapter(this, items));
    }

    @Override
    protected void initData() {
        presenter = new ExamAndApprovalAccppealPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        presenter.viewPersonAccountAppeal(id);
    }

    @OnClick({R.id.tv_left, R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_agree:
                checkPersonAppeal("2");
                break;
            case R.id.tv_disagree:
                checkPersonAppeal("1");
                break;
        }
    }

    private void checkPersonAppeal(final String status) {
        new ExamAndApprovalDialog(this, new ExamAndApprovalDialog.ExamAndApprovalCallBack() {
            @Override
            public void examAndApprovalCallBack(String content) {
                presenter.viewCheckPersonAppeal(id, status, content);
            }
        }).show();
    }

    @Override
    public void showPersonAccountAppeal(ExamAndApprovalAccppealInfo data) {
        ExamAndApprovalAccppealInfo.PaaBean paa = data.paa;
        if (paa == null) {
            return;
        }
        String[] marks = {"姓名", "身份证号", "性别", "原手机号", "新手机号", "工作单位", "部门", "职级", "职称", "QQ", "微信", "邮箱", "地址", "申诉时间"};
        String[] values = {paa.name, paa.idcard, "1".equals(paa.sex) ? "男" : "2".equals(paa.sex) ? "女" : paa.sex, paa.phone, paa.expectPhone,
                paa.workSpace, paa.deptname, paa.rank, paa.jobTitle, paa.qq, paa.wechat, paa.mail, paa.address, paa.createtime};
        items.clear();
        for (int i = 0; i < marks.length; i++) {
            items.add(new TextDetailEntity(marks[i], values[i]));
        }
        if (paa.idcardPhotoFile != null) {
            items.add(new AttachDetailEntity(paa.idcardPhotoFile));
        }
        if (paa.attachFileF != null) {
            items.add(new AttachDetailEntity(paa.attachFileF));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCheckPersonAppeal(ResponseData data) {
        showError("审核完成");
        setResult(RESULT_OK);
        finish();
    }
}
