/*
 * Change-password screen. It checks the three password fields locally and passes them to
 * ChangePasswordPresenter only when all are filled and the two new entries match. The presenter is
 * created in initData and handed to addPresenter, and it reports back through
 * showChangePasswordResult. That callback shows a message and sends the user to login through
 * SocialApplication.
 */
package com.tordador.socialsciencecloud.ui.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ChangePasswordContract;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.ChangePasswordPresenter;
import com.tordador.socialsciencecloud.ui.SocialApplication;

/**
 * MineFragment navigates to this same path to open the screen.
 */
@Route(path = "/mine/changepassword")
public class ChangePasswordActivity extends BaseActivity implements ChangePasswordContract.View {

    private ChangePasswordPresenter presenter;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_com_password)
    EditText etComPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
    }

    @Override
    protected void initData() {
        // UserModel supplies the data layer; the presenter must exist before the submit button is
        // used, since that click calls it.
        presenter = new ChangePasswordPresenter(this, UserModel.newInstance());
        addPresenter(presenter);
    }

    @Override
    public void showChangePasswordResult(ResponseData data) {
        showError("密码修改成功");
        SocialApplication.getApplication().gotoLogin();
    }

    @OnClick({R.id.tv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_submit:
                // Values are trimmed, so a field holding only spaces counts as empty, and
                // surrounding spaces are never sent.
                String passwordPast = etOldPass.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString().trim();
                String comPassword = etComPassword.getText().toString().trim();
                if (TextUtils.isEmpty(passwordPast) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(comPassword)) {
                    showError("请填写完整数据");
                } else if (!TextUtils.equals(newPassword, comPassword)) {
                    showError("新密码两次输入不一致");
                } else {
                    // The confirmation is sent as well, although it already equals newPassword at
                    // this point.
                    presenter.changePassword(passwordPast, newPassword, comPassword);
                }
                break;
        }
    }
}
