/*
 * Resets a personal account's password with an SMS code. Tapping send checks the phone number and
 * asks the SMS presenter for a code. Its reply, through showSmsResult, stores a token, disables
 * the send button and starts a 60-second countdown. The countdown's Timer thread posts each tick
 * to a main-thread Handler, which updates the label. Submit passes the stored phone, the typed
 * code, that token and the new password to the password presenter. Success shows a message and
 * closes the screen, and onDestroy cancels any running timer.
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
import com.velroro.http.ResponseData;
import com.velroro.utils.Strings;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ForgetPasswordContract;
import com.tordador.socialsciencecloud.contract.SendSmsContract;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.ForgetPasswordPresentr;
import com.tordador.socialsciencecloud.presenter.SmsSendPresenter;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/socialsciencecloud/forgetpasswordofperson")
public class ForgetPasswordOfPersonActivity extends BaseActivity implements SendSmsContract.View, ForgetPasswordContract.View {

    /**
     * Length of the countdown, counted in one-second timer ticks.
     */
    private static final int DEFAULT_SECONDS = 60;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send_security_code)
    TextView tvSendSecurityCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Set only when the send button is tapped, and submit reuses it rather than reading the phone
     * field again.
     */
    String phone;


    SmsSendPresenter smsSendPresenter;
    ForgetPasswordPresentr forgetPasswordPresentr;
    /**
     * Token from the SMS reply, sent back with the code on submit; it stays null until a reply
     * arrives.
     */
    private String rtoken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_of_person);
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
        // Each presenter gets its own UserModel instance and is registered with the base activity
        // through addPresenter.
        smsSendPresenter = new SmsSendPresenter(this, UserModel.newInstance());
        addPresenter(smsSendPresenter);

        forgetPasswordPresentr = new ForgetPasswordPresentr(this, UserModel.newInstance());
        addPresenter(forgetPasswordPresentr);
    }

    @OnClick({R.id.tv_left, R.id.tv_send_security_code, R.id.tv_submit, R.id.tv_appeal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_send_security_code:
                // The field is assigned before validation, so an invalid number is also kept here
                // when the check below fails.
                phone = etPhone.getText().toString().trim();
                if (!Strings.isPhone(phone)) {
                    showError("请输入格式正确的手机号码");
                    return;
                }
                smsSendPresenter.sendSms(phone);
                break;
            case R.id.tv_submit:
                String code = etCode.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showError("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    showError("请输入新密码");
                    return;
                }
                // The code and password are checked for emptiness only; the phone and token are
                // whatever the last send left.
                forgetPasswordPresentr.personForgetPwd(phone, code, rtoken, newPassword);
                break;
            case R.id.tv_appeal:
                ARouter.getInstance().build("/socialsciencecloud/accountappeal").navigation();
                break;
            default:
                break;
        }
    }


    @Override
    public void showSmsResult(String data) {
        // The button stays disabled until the countdown reaches zero and resetValidityData enables
        // it again.
        tvSendSecurityCode.setEnabled(false);
        this.rtoken = data;
        // A second code (the button tapped again before the first answer) restarts the countdown:
        // a scheduled TimerTask cannot be scheduled twice.
        closeTimer();
        startTimer();
    }

    @Override
    public void showPersonForgetPwdResult(ResponseData data) {
        // showError is also used to display the success text before the screen closes.
        showError("密码修改成功");
        finish();
    }

    /**
     * This screen makes no unit-account request, so this callback of the shared contract does
     * nothing here.
     */
    @Override
    public void unitForfetPwdResult(ResponseData data) {

    }

    /**
     * Both are null whenever no countdown is running; closeTimer restores that state.
     */
    private Timer timer = null;
    private TimerTask task = null;
    private int seconds = DEFAULT_SECONDS;

    // Counts down once per timer tick and restores the send button when it reaches zero
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Starting from 60, the first tick after one second shows "59 S"; the sixtieth tick
            // shows "0 S" and then resets the label.
            seconds--;
            tvSendSecurityCode.setText(seconds + " S");
            if (seconds <= 0) {
                resetValidityData();
            }
        }
    };

    /**
     * Builds a fresh Timer and task when closeTimer has cleared them, since a cancelled Timer
     * cannot schedule again.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, so it only posts a message and leaves
                    // the view update to the Handler.
                    handler.sendEmptyMessage(0);
                }
            };
        }
        // First tick after 1000 ms, then one every 1000 ms until cancelled.
        timer.schedule(task, 1 * 1000, 1 * 1000);
    }

    /**
     * Cancelling both and nulling the fields lets startTimer build new ones next time.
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
     * Used both for the initial button state in initUI and when the countdown ends; it also stops
     * the timer and restores 60 seconds.
     */
    private void resetValidityData() {
        closeTimer();
        seconds = DEFAULT_SECONDS;
        tvSendSecurityCode.setEnabled(true);
        tvSendSecurityCode.setText("发送验证码");
    }


}
