/*
 * Account-appeal review on the shared base. It loads the appeal for the "id" extra, lists the
 * applicant's fields and up to two attachments, and sends a pass or fail decision with the
 * comment. The buttons are relabelled after super.initUI has set up the list.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.ExamAndApprovalAccppealContract;
import com.tordador.socialsciencecloud.data.info.ExamAndApprovalAccppealInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.ExamAndApprovalAccppealPresenter;

import java.util.Arrays;

/**
 * 个人账户申诉审核：通过（2）或不通过（1），附审核意见
 */
@Route(path = "/socialsciapp/examandapprovalofaccappeal")
public class ExamAndApprovalOfAccAppealActivity extends ExamAndApprovalBaseActivity implements ExamAndApprovalAccppealContract.View {

    private String id;
    private ExamAndApprovalAccppealPresenter presenter;

    @Override
    protected void initUI() {
        super.initUI();
        id = getIntent().getStringExtra("id");
        tvTitle.setText("账户申诉审核");
        tvAgree.setText("通过");
        tvDisagree.setText("不通过");
    }

    @Override
    protected void initData() {
        presenter = new ExamAndApprovalAccppealPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        presenter.viewPersonAccountAppeal(id);
    }

    @Override
    protected void decide(boolean agree, String content) {
        // tv_agree, relabelled as pass, is sent as "2"; tv_disagree is sent as "1".
        presenter.viewCheckPersonAppeal(id, agree ? "2" : "1", content);
    }

    @Override
    public void showPersonAccountAppeal(ExamAndApprovalAccppealInfo data) {
        ExamAndApprovalAccppealInfo.PaaBean paa = data.paa;
        // Without paa the list stays empty and nothing is shown.
        if (paa == null) {
            return;
        }
        // marks and values line up index by index, 14 entries each. Reordering one array without
        // the other mislabels the rows.
        String[] marks = {"姓名", "身份证号", "性别", "原手机号", "新手机号", "工作单位", "部门", "职级", "职称", "QQ", "微信", "邮箱", "地址", "申诉时间"};
        // Sex code "1" shows as male and "2" as female. Any other value, including null, is passed
        // through unchanged.
        String[] values = {paa.name, paa.idcard, "1".equals(paa.sex) ? "男" : "2".equals(paa.sex) ? "女" : paa.sex, paa.phone, paa.expectPhone,
                paa.workSpace, paa.deptname, paa.rank, paa.jobTitle, paa.qq, paa.wechat, paa.mail, paa.address, paa.createtime};
        // Arrays.asList keeps null entries and showItems drops them, so a missing ID photo still
        // leaves the other attachment shown.
        showItems(marks, values, Arrays.asList(paa.idcardPhotoFile, paa.attachFileF));
    }

    @Override
    public void showCheckPersonAppeal(ResponseData data) {
        done("审核完成");
    }
}
