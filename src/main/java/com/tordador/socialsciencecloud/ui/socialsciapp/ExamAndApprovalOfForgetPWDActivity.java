/*
 * Review screen for a unit password request that can only send the request back. The second button
 * is hidden and tv_agree is relabelled as the send-back action. The request for the "id" extra is
 * loaded and shown as six fields plus one attachment, and the dialog comment goes to applyBack.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.UnitForgetPWDAppealContract;
import com.tordador.socialsciencecloud.data.info.UnitForgetPWDInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.UnitForgetPWDAppealPresenter;

import java.util.Collections;

/**
 * 单位忘记密码（单位注册）申请审核：填写原因后退回（只有 tv_agree 显示）
 */
@Route(path = "/socialsciapp/examandapprovalofforgetpwd")
public class ExamAndApprovalOfForgetPWDActivity extends ExamAndApprovalBaseActivity implements UnitForgetPWDAppealContract.View {

    private String id;
    private UnitForgetPWDAppealPresenter presenter;

    @Override
    protected void initUI() {
        super.initUI();
        id = getIntent().getStringExtra("id");
        tvTitle.setText("单位密码申请审核");
        tvAgree.setText("退回");
        // With tv_disagree hidden, tv_agree is the only way to reach decide.
        tvDisagree.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        presenter = new UnitForgetPWDAppealPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        presenter.viewUnitForgetPwd(id);
    }

    @Override
    protected void decide(boolean agree, String content) {
        // The agree flag is ignored: every decision here is a send-back with the comment.
        presenter.applyBack(id, content);
    }

    @Override
    public void showUnitForgetPwd(UnitForgetPWDInfo data) {
        UnitForgetPWDInfo.UfpBean ufp = data.ufp;
        if (ufp == null) {
            return;
        }
        String[] marks = {"单位名称", "统一社会信用代码", "联系人", "手机号", "电子邮箱", "申请时间"};
        String[] values = {ufp.unitname, ufp.unifiedSocialCreditCode, ufp.name, ufp.phone, ufp.mail, ufp.createtime};
        // singletonList allows a null element, which showItems skips, so a missing file leaves
        // only the text rows.
        showItems(marks, values, Collections.singletonList(ufp.attachFileF));
    }

    @Override
    public void showApplyBack(ResponseData data) {
        done("已退回");
    }
}
