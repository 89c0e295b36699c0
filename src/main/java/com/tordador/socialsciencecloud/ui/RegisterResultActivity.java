/*
 * Shows the result of a personal registration check. The int extra "status" picks one of three
 * fixed messages for tv_result, and both the back arrow and the submit button just close the
 * screen.
 */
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
 * 个人注册结果：0 未录入平台，1 审核中，2 已注册
 */
@Route(path = "/socialsciencecloud/registerresult")
public class RegisterResultActivity extends BaseActivity {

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
        tvTitle.setText("注册结果");
        // A missing extra reads as 0, so it lands in the default branch with the not-yet-entered
        // message. Any other value besides 1 or 2, such as 5, lands there too.
        switch (getIntent().getIntExtra("status", 0)) {
            case 1:
                tvResult.setText("您的注册信息正在审核中，请耐心等待");
                break;
            case 2:
                tvResult.setText("该手机号已注册，请直接登录");
                break;
            default:
                tvResult.setText("该手机号暂未录入平台，请联系管理员");
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The view argument is not used: a tap on tv_left or on tv_submit ends in the same finish.
     */
    @OnClick({R.id.tv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        finish();
    }
}
