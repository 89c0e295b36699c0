/*
 * Login screen. If a cached token exists, it goes straight to the main screen and finishes without
 * loading its own layout. Otherwise it shows a full-screen form. An account-type dialog stores the
 * chosen index in checkItem. That index decides which forget-password and register routes open and
 * whether the appeal link shows. Login is forwarded to LoginPresenter only while its isLogin flag
 * is false, so repeated taps during a request only show a notice. On success it opens the main
 * screen and closes itself.
 */
package com.tordador.socialsciencecloud.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.http.ResponseData;
import com.velroro.ui.widget.ItemsSelectListener;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.LoginContract;
import com.tordador.socialsciencecloud.data.cache.UserCache;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.LoginPresenter;
import com.tordador.socialsciencecloud.ui.helper.DialogItemsHelper;

import java.util.Arrays;
import java.util.List;

@Route(path = "/socialsciencecloud/login")
public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.et_account_type)
    EditText etEtAccountType;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Dialog choices; the chosen position becomes checkItem, where 0 is the personal type and 1
     * the unit type.
     */
    List<String> accountTypes = Arrays.asList("个人账户", "单位账户");
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;

    /**
     * Defaults to 0, so the personal routes and the appeal link apply until another type is
     * picked.
     */
    private int checkItem;
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty cached token counts as already logged in.
        if (!TextUtils.isEmpty(UserCache.getToken())) {
            ARouter.getInstance().build("/ui/main").navigation();
            finish();
        } else {
            // The no-title feature has to be requested before setContentView, so it comes first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_login);
        }
    }

    @Override
    protected void initUI() {
        // setFlags replaces every paint flag with the underline flag, which is why anti-aliasing
        // is turned back on right after.
        tvForgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvForgetPassword.getPaint().setAntiAlias(true);

        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRegister.getPaint().setAntiAlias(true);

        tvAppeal.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAppeal.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter(this, UserModel.newInstance());
        addPresenter(loginPresenter);
    }

    @OnClick({R.id.et_account_type, R.id.tv_login, R.id.tv_forget_password, R.id.tv_register, R.id.tv_appeal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_account_type:
                // The dialog opens with the current checkItem preselected; the callback stores the
                // new index, fills the field and updates the appeal link.
                DialogItemsHelper.showDialogItemsStrs(this, checkItem, "账户类型", accountTypes, new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String it) {
                        checkItem = which;
                        etEtAccountType.setText(it);
                        showAccontType(which);
                    }
                });
                break;
            case R.id.tv_login:
                // isLogin is read from the presenter, which is expected to set it while a login
                // request is in flight.
                if (!loginPresenter.isLogin) {
                    String account = etAccount.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    // Only emptiness is checked here; the account is not validated as a phone
                    // number.
                    if (TextUtils.isEmpty(account)) {
                        showError("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        showError("请输入登录密码");
                        return;
                    }
                    loginPresenter.login(account, password);
                } else {
                    showError("登录操作中...");
                }
                break;
            case R.id.tv_forget_password:
                // Index 1 picks the unit-account screens; any other value, including the default
                // 0, picks the personal ones.
                if (checkItem == 1) {
                    ARouter.getInstance().build("/socialsciencecloud/forgetpasswordofcompany").navigation();
                } else {
                    ARouter.getInstance().build("/socialsciencecloud/forgetpasswordofperson").navigation();
                }
                break;
            case R.id.tv_register:
                if (checkItem == 1) {
                    ARouter.getInstance().build("/socialsciencecloud/regisgerofcompany").navigation();
                } else {
                    ARouter.getInstance().build("/socialsciencecloud/registervalidate").navigation();
                }
                break;
            case R.id.tv_appeal:
                ARouter.getInstance().build("/socialsciencecloud/accountappeal").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoginResult(ResponseData data) {
        showError("登录成功");
        ARouter.getInstance().build("/ui/main").navigation();
        finish();
    }

    /**
     * The appeal link is shown only for index 0 and hidden (taking no space) for every other
     * index.
     */
    private void showAccontType(int checkItem) {
        if (checkItem == 0) {
            tvAppeal.setVisibility(View.VISIBLE);
        } else {
            tvAppeal.setVisibility(View.GONE);
        }
    }

}
