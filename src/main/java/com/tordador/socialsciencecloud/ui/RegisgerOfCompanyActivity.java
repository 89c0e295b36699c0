/*
 * Reuses the organization forgotten-password screen and changes only its title.
 */
package com.tordador.socialsciencecloud.ui;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tordador.socialsciencecloud.R;

/**
 * 单位注册：与机构忘记密码共用同一表单和 /login/unitForget 接口
 */
@Route(path = "/socialsciencecloud/regisgerofcompany")
public class RegisgerOfCompanyActivity extends ForgetPasswordOfCompanyActivity {

    @Override
    protected void initUI() {
        // The parent's initUI runs first, so the title set next is the last one written.
        super.initUI();
        ((TextView) findViewById(R.id.tv_title)).setText("单位注册");
    }
}
