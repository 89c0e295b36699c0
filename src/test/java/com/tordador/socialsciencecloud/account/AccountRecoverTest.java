/*
 * Tests the ways back into an account: the person's forgotten-password flow by SMS code, the
 * account appeal form whose photo pick ends as an approval task, and changing the password from a
 * signed-in session. The runner's helpers drive real activities, and the SMS code sent to a phone
 * is read from the system property ssc.sms followed by that phone. Each flow proves its effect
 * with a fresh login or by reading the approver's newest task through AccountKit.
 */
package com.tordador.socialsciencecloud.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.GridView;

import com.photopicker.PhotoPickerActivity;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.data.cache.UserCache;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.ui.AccountAppealActivity;
import com.tordador.socialsciencecloud.ui.AccountAppealFillDataActivity;
import com.tordador.socialsciencecloud.ui.ForgetPasswordOfPersonActivity;
import com.tordador.socialsciencecloud.ui.LoginActivity;
import com.tordador.socialsciencecloud.ui.mine.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.tordador.socialsciencecloud.SscTestRunner.*;
import static com.tordador.socialsciencecloud.account.AccountKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J07 forget password (person), J09 appeal, J11 change password. */
@RunWith(SscTestRunner.class)
public class AccountRecoverTest {

    /**
     * Logs in on a new LoginActivity with the given phone and password and expects the given
     * toast. When start is null, Robolectric builds the screen with its default intent.
     */
    private static void login(Intent start, String phone, String password, String toast) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        type(a, R.id.et_account, phone);
        type(a, R.id.et_password, password);
        clickFor(a, R.id.tv_login, toast);
    }

    @Test
    public void j07_personForgetPasswordSetsNewPassword() {
        // tapped twice before the first code comes: the countdown still runs
        ActivityController<ForgetPasswordOfPersonActivity> twice = Robolectric.buildActivity(ForgetPasswordOfPersonActivity.class).setup();
        type(twice.get(), R.id.et_phone, "13800000012");
        click(twice.get(), R.id.tv_send_security_code);
        click(twice.get(), R.id.tv_send_security_code);
        // The label must reach 59 S, one second into the countdown, even though the button was
        // tapped a second time.
        waitFor(() -> "59 S".equals(text(twice.get(), R.id.tv_send_security_code)));
        // The first screen is destroyed so that the real attempt starts on a fresh one.
        twice.destroy();

        ForgetPasswordOfPersonActivity a = Robolectric.buildActivity(ForgetPasswordOfPersonActivity.class).setup().get();
        type(a, R.id.et_phone, "13800000012");
        click(a, R.id.tv_send_security_code);
        // The button turns disabled only after the send has gone out, so the code property is read
        // after that point.
        waitFor(() -> !a.findViewById(R.id.tv_send_security_code).isEnabled());
        String code = System.getProperty("ssc.sms.13800000012");
        // A wrong code is chosen as whichever of two fixed codes differs from the real one. This
        // way the refusal is checked whatever code was sent.
        type(a, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.et_new_password, "new123");
        clickFor(a, R.id.tv_submit, "验证码错误");
        type(a, R.id.et_code, code);
        clickFor(a, R.id.tv_submit, "密码修改成功");
        assertTrue(a.isFinishing());
        // The old password must now fail and the new one succeed.
        login(null, "13800000012", "123456", "账号或密码错误");
        login(null, "13800000012", "new123", "登录成功");
    }

    @Test
    public void j09_appealChecksPicksPhotoAndBecomesTask8() throws IOException {
        AccountAppealActivity intro = Robolectric.buildActivity(AccountAppealActivity.class).setup().get();
        click(intro, R.id.tv_next);
        // The intro's next button starts the form, and the intent it started is used to build that
        // form.
        AccountAppealFillDataActivity a = Robolectric.buildActivity(AccountAppealFillDataActivity.class, nextStarted()).setup().get();
        type(a, R.id.et_name, "郑诉");
        type(a, R.id.et_idCard, "110101199003071234");
        // The form checks fields in order: ID number validity, then gender, then the new phone's
        // format, then the photo. The first ID number is refused and the second, ending in X, is
        // accepted.
        clickFor(a, R.id.tv_submit, "请输入合法的身份证号码");
        type(a, R.id.et_idCard, "11010519491231002X");
        clickFor(a, R.id.tv_submit, "请选择性别");
        click(a, R.id.et_sex);
        pick(0);
        type(a, R.id.et_unit, "社会科学院");
        type(a, R.id.et_dept, "经济研究所");
        click(a, R.id.et_grade);
        pick(8);
        click(a, R.id.et_grade_name);
        pick(2);
        type(a, R.id.et_old_phone, "13800000099");
        // A seven-digit new phone is refused before the photo check is reached.
        type(a, R.id.et_new_phone, "1390000");
        clickFor(a, R.id.tv_submit, "新手机号码格式有误");
        type(a, R.id.et_new_phone, "13900000010");
        clickFor(a, R.id.tv_submit, "请上传本人手持身份证照");

        // A 4×4 PNG is written to the public Pictures folder so that the photo picker has one
        // image to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "idcard.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Camera and storage permissions are granted before the tap, so the tap can go on to the
        // picker.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.et_leaflet_template);
        ShadowActivity.IntentForResult picking = shadowOf(a).getNextStartedActivityForResult();
        // The picker is started for result with request code 153. The test builds
        // PhotoPickerActivity from that intent and taps grid position 1, then hands the picker's
        // result intent back to the form. The form must then show idcard.png.
        assertEquals(153, picking.requestCode);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, picking.intent).setup().get();
        findGrid(picker).performItemClick(null, 1, 1);
        shadowOf(a).receiveResult(picking.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("idcard.png", text(a, R.id.et_leaflet_template));

        // The unregistered old phone is caught only on submit, after all the field checks have
        // passed.
        clickFor(a, R.id.tv_submit, "原手机号码暂未在平台注册");
        type(a, R.id.et_old_phone, "13800000010");
        clickFor(a, R.id.tv_submit, "操作成功");
        assertTrue(a.isFinishing());
        // newestTask signs in as the approver, so the session changes here. The appeal must come
        // back as task type 8 and mention the applicant's name.
        ExaminationAndApprovalInfo task = newestTask();
        assertEquals("8", task.taskType);
        assertTrue(task.message.contains("郑诉"));
    }

    /**
     * Takes the last child of the picker's root layout as its photo grid. This depends on the
     * child order of PhotoPickerActivity's layout.
     */
    private static GridView findGrid(Activity a) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        return (GridView) root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void j11_changePasswordChecksAndReturnsToLogin() {
        signIn("13800000011");
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Checks run in order: all fields filled, confirmation matching, then the old password
        // being right.
        clickFor(a, R.id.tv_submit, "请填写完整数据");
        type(a, R.id.et_old_pass, "654321");
        type(a, R.id.et_new_password, "abc123");
        type(a, R.id.et_com_password, "abc124");
        clickFor(a, R.id.tv_submit, "新密码两次输入不一致");
        type(a, R.id.et_com_password, "abc123");
        clickFor(a, R.id.tv_submit, "原密码错误");
        type(a, R.id.et_old_pass, "123456");
        clickFor(a, R.id.tv_submit, "密码修改成功");
        // Success clears the token and starts LoginActivity. That intent is reused to prove the
        // new password works.
        assertTrue(a.isFinishing());
        assertEquals("", UserCache.getToken());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        login(login, "13800000011", "abc123", "登录成功");
    }
}
