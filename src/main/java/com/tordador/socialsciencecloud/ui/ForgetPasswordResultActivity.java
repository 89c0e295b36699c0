package com.tordador.socialsciencecloud.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.tordador.socialsciencecloud.R;

/**
 * 忘记密码提交结果（type 0：机构）
 */
@Route(path = "/socialsciencecloud/forgetpasswordresult")
public class ForgetPasswordResultActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_result);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        tvTitle.setText("提交结果");
        tvResult.setText(getIntent().getIntExtra("type", 0) == 0
                ? "资料已提交，请等待平台审核，审核结果将通知到您填写的手机号" : "密码重置成功，请使用新密码登录");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        finish();
    }
}
