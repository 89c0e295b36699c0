/*
 * Reuses the registration result screen with a different title and with a message chosen by the
 * intent's int "type" extra.
 */
package com.tordador.socialsciencecloud.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 忘记密码提交结果（type 0：机构）：与注册结果共用页面，只换标题和提示
 */
@Route(path = "/socialsciencecloud/forgetpasswordresult")
public class ForgetPasswordResultActivity extends RegisterResultActivity {

    @Override
    protected void initUI() {
        super.initUI();
        tvTitle.setText("提交结果");
        // A missing type extra defaults to 0, which picks the awaiting-review message.
        tvResult.setText(getIntent().getIntExtra("type", 0) == 0
                ? "资料已提交，请等待平台审核，审核结果将通知到您填写的手机号" : "密码重置成功，请使用新密码登录");
    }
}
