/*
 * Checks a phone number by SMS code before registration. Send validates the number and requests a
 * code. The reply token is stored and a 60-second countdown starts on a Timer, which posts its
 * ticks to a main-thread Handler. Submit validates the code and the number, re-read from the
 * field, and asks the presenter to look up the user with the number, code and token. showUserInfo
 * then routes by the returned status: a result screen for null, 1 or 2, or the registration form
 * for 4.
 */
package com.tordador.socialsciencecloud.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.utils.Strings;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.SendSmsContract;
import com.tordador.socialsciencecloud.contract.ViewUserInfoByPhoneContract;
import com.tordador.socialsciencecloud.data.info.UserInfo;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.SmsSendPresenter;
import com.tordador.socialsciencecloud.presenter.ViewUserInfoByPhonePresenter;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/socialsciencecloud/registervalidate")
public class RegisterValidateActivity extends BaseActivity implements ViewUserInfoByPhoneContract.View, SendSmsContract.View {

    /**
     * Countdown length in one-second ticks.
     */
    private static final int DEFAULT_SECONDS = 60;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send_security_code)
    TextView tvSendSecurityCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_left)
    TextView tvLeft;


    SmsSendPresenter smsSendPresenter;
    ViewUserInfoByPhonePresenter presenter;
    private String phone;
    /**
     * Stays null until the first SMS reply arrives, and is sent with the code on submit.
     */
    private String rtoken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_validate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeTimer();
    }

    @Override
    protected void initUI() {
        resetValidityData();
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable
                (this, R.mipmap.ic_arrow_white_left), null, null, null);
    }

    @Override
    protected void initData() {
        // Each presenter gets its own UserModel instance and is registered through addPresenter.
        presenter = new ViewUserInfoByPhonePresenter(this, UserModel.newInstance());
        addPresenter(presenter);

        smsSendPresenter = new SmsSendPresenter(this, UserModel.newInstance());
        addPresenter(smsSendPresenter);
    }

    @OnClick({R.id.tv_left, R.id.tv_submit, R.id.tv_send_security_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_send_security_code:
                // Read into a local, so the number used for sending is not kept; submit reads the
                // field again.
                String ph = etPhone.getText().toString().trim();

                if (!Strings.isPhone(ph)) {
                    showError("请输入格式正确的手机号码");
                    return;
                }

                smsSendPresenter.sendSms(ph);
                break;
            case R.id.tv_submit:
                // Unlike the phone, the code is not trimmed, so surrounding spaces are passed on.
                String code = etCode.getText().toString();
                String phone = etPhone.getText().toString().trim();

                if (TextUtils.isEmpty(code)) {
                    showError("请输入验证码");
                    return;
                }

                if (!Strings.isPhone(phone)) {
                    showError("请输入格式正确的手机号码");
                    return;
                }

                // The result comes back through showUserInfo.
                presenter.viewUserInfoByPhone(phone, code, rtoken);


                break;
            default:
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfo data) {
        // A null result is sent to the result screen as status 0.
        if (data == null) {
            ARouter.getInstance().build("/socialsciencecloud/registerresult")
                    .withInt("status", 0).navigation();
            finish();
        } else if (data.status == 1) {
            ARouter.getInstance().build("/socialsciencecloud/registerresult")
                    .withInt("status", data.status).navigation();
            finish();
        } else if (data.status == 2) {
            ARouter.getInstance().build("/socialsciencecloud/registerresult")
                    .withInt("status", data.status).navigation();
            finish();
        } else if (data.status == 4) {
            ARouter.getInstance().build("/socialsciencecloud/register")
                    .withParcelable("userInfo", data).navigation();
            finish();
        }
    }

    @Override
    public void showSmsResult(String data) {
        // The button stays disabled until the countdown ends and resetValidityData enables it.
        tvSendSecurityCode.setEnabled(false);
        this.rtoken = data;
        // A second code (the button tapped again before the first answer) restarts the countdown:
        // a scheduled TimerTask cannot be scheduled twice.
        closeTimer();
        startTimer();
    }


    /**
     * Both are null while no countdown runs.
     */
    private Timer timer = null;
    private TimerTask task = null;
    private int seconds = DEFAULT_SECONDS;

    // Counts down once per timer tick and restores the send button when it reaches zero
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // From 60, the first tick shows "59 S" and the sixtieth shows "0 S" before the label
            // is restored.
            seconds--;
            tvSendSecurityCode.setText(seconds + " S");
            if (seconds <= 0) {
                resetValidityData();
            }
        }
    };

    /**
     * A cancelled Timer cannot be reused, so new ones are built whenever closeTimer has cleared
     * the fields.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs off the main thread; posting to the Handler moves the label update back
                    // onto it.
                    handler.sendEmptyMessage(0);
                }
            };
        }
        // First tick after 1000 ms, then every 1000 ms.
        timer.schedule(task, 1 * 1000, 1 * 1000);
    }

    /**
     * Nulling the fields after cancelling lets startTimer create fresh objects.
     */
    private void closeTimer() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Gives the initial button state in initUI and restores it when the countdown hits zero.
     */
    private void resetValidityData() {
        closeTimer();
        seconds = DEFAULT_SECONDS;
        tvSendSecurityCode.setEnabled(true);
        tvSendSecurityCode.setText("发送验证码");
    }
}
