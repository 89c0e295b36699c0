/*
 * Exercises registration: the phone validation screen that routes by the user's status, the person
 * form, and the unit form used both to register a unit and to recover its password. The test
 * methods run in name order because the person form test depends on the validation test having run
 * first. validate takes one phone through code entry and returns the intent of the next screen,
 * and resultText reads the message on the result screen. fillUnitForm and submitUnitForm share the
 * unit steps, and the latter confirms the outcome through the approver's task list.
 */
package com.tordador.socialsciencecloud.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.data.info.UserInfo;
import com.tordador.socialsciencecloud.ui.ForgetPasswordOfCompanyActivity;
import com.tordador.socialsciencecloud.ui.ForgetPasswordResultActivity;
import com.tordador.socialsciencecloud.ui.RegisgerOfCompanyActivity;
import com.tordador.socialsciencecloud.ui.RegisterOfPersonActivity;
import com.tordador.socialsciencecloud.ui.RegisterResultActivity;
import com.tordador.socialsciencecloud.ui.RegisterValidateActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.tordador.socialsciencecloud.SscTestRunner.*;
import static com.tordador.socialsciencecloud.account.AccountKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J04 validate, J05 person form (after J04: it moves 孙待 from status 4 to 1), J06/J08 unit form. */
@RunWith(SscTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountRegisterTest {

    private static Intent validate(String phone) {
        RegisterValidateActivity a = Robolectric.buildActivity(RegisterValidateActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_send_security_code);
        // Once the send button turns disabled, the code for this phone can be read from ssc.sms
        // followed by the phone.
        waitFor(() -> !a.findViewById(R.id.tv_send_security_code).isEnabled());
        type(a, R.id.et_code, System.getProperty("ssc.sms." + phone));
        click(a, R.id.tv_submit);
        // The screen finishes on a valid code. The intent it started is returned, which is either
        // the result screen or the person form.
        waitFor(a::isFinishing);
        return nextStarted();
    }

    /**
     * Fails unless the intent targets RegisterResultActivity, then builds that screen and returns
     * its tv_result text.
     */
    private static String resultText(Intent result) {
        assertEquals(RegisterResultActivity.class.getName(), result.getComponent().getClassName());
        return text(Robolectric.buildActivity(RegisterResultActivity.class, result).setup().get(), R.id.tv_result);
    }

    @Test
    public void j04_validateChecksPhoneCountsDownAndRoutesByStatus() {
        RegisterValidateActivity a = Robolectric.buildActivity(RegisterValidateActivity.class).setup().get();
        type(a, R.id.et_phone, "1380000");
        // A seven-digit phone is refused before any code is sent.
        clickFor(a, R.id.tv_send_security_code, "请输入格式正确的手机号码");
        type(a, R.id.et_phone, "13800000002");
        click(a, R.id.tv_send_security_code);
        click(a, R.id.tv_send_security_code); // again before the first code comes
        waitFor(() -> "59 S".equals(text(a, R.id.tv_send_security_code)));
        assertFalse(a.findViewById(R.id.tv_send_security_code).isEnabled());
        // A code of 0 is refused even while the countdown is running.
        type(a, R.id.et_code, "0");
        clickFor(a, R.id.tv_submit, "验证码错误");

        // Four phones cover each route: not on the platform, under review, already registered, and
        // one that opens the person form. For that last one, the user's record travels as the
        // userInfo parcelable.
        assertEquals("该手机号暂未录入平台，请联系管理员", resultText(validate("13800000000")));
        assertEquals("您的注册信息正在审核中，请耐心等待", resultText(validate("13800000002")));
        assertEquals("该手机号已注册，请直接登录", resultText(validate("13800000001")));
        Intent form = validate("13800000003");
        assertEquals(RegisterOfPersonActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("孙待", ((UserInfo) form.getParcelableExtra("userInfo")).name);
    }

    @Test
    public void j05_personFormChecksPicksAndVerifies() {
        // The form is built directly with a UserInfo carrying the name and phone, the same extra
        // that validate's intent carries.
        UserInfo user = new UserInfo();
        user.name = "孙待";
        user.phone = "13800000003";
        RegisterOfPersonActivity a = Robolectric.buildActivity(RegisterOfPersonActivity.class,
                new Intent().putExtra("userInfo", user)).setup().get();
        assertEquals("孙待", text(a, R.id.tv_name));
        // Each missing choice is refused in screen order: birthday, unit, rank, title, then
        // research area.
        clickFor(a, R.id.tv_submit, "请选择出生日期");
        click(a, R.id.et_birthday);
        // wheels: year, 年, month, 月, … — the month wheel shows each month's number, December too
        ViewGroup wheels = (ViewGroup) ((ViewGroup) latestDialog(android.app.AlertDialog.class).findViewById(android.R.id.custom)).getChildAt(0);
        NumberPicker month = (NumberPicker) wheels.getChildAt(2);
        month.setValue(12);
        // mInputText is NumberPicker's private editor. Reading it shows the label actually drawn
        // for value 12.
        assertEquals("12", ((TextView) ReflectionHelpers.getField(month, "mInputText")).getText().toString());
        pressPositive(android.app.AlertDialog.class);
        // Confirming the dialog writes the date as four digits, two digits and two digits, joined
        // by hyphens.
        assertTrue(text(a, R.id.et_birthday).matches("\\d{4}-\\d{2}-\\d{2}"));
        clickFor(a, R.id.tv_submit, "请选择单位");
        click(a, R.id.et_dept);
        pick(1);
        assertEquals("经济研究所", text(a, R.id.et_dept));
        clickFor(a, R.id.tv_submit, "请选择职级");
        click(a, R.id.et_rank);
        pick(4);
        assertEquals("正处级", text(a, R.id.et_rank));
        clickFor(a, R.id.tv_submit, "请选择职称");
        click(a, R.id.et_title);
        pick(0);
        clickFor(a, R.id.tv_submit, "请选择研究领域");
        click(a, R.id.et_area);
        pick(2);
        assertEquals("政治学", text(a, R.id.et_area));
        // With every pick made, submit succeeds and the result screen reports the review as
        // pending.
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals("您的注册信息正在审核中，请耐心等待", resultText(nextStarted()));
    }

    /**
     * Fills every unit field with valid input. The proof goes through the ACTION_GET_CONTENT
     * chooser, which is answered with a file URI to a small PDF in the cache directory, and the
     * file's name then shows in the field.
     */
    private static void fillUnitForm(Activity a, String unit) throws IOException {
        type(a, R.id.et_title, unit);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.et_field);
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File proof = new File(a.getCacheDir(), "proof.pdf");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            out.write("proof".getBytes());
        }
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
        assertEquals("proof.pdf", text(a, R.id.et_field));
        type(a, R.id.et_code, "91110000MA0000000X");
        type(a, R.id.et_name, "周联系");
        type(a, R.id.et_phone, "13900000009");
        type(a, R.id.et_email, "zhou@unit.example");
    }

    /**
     * Submits the form and expects ForgetPasswordResultActivity with type extra 0. A missing extra
     * would read as the default -1. It then checks that the approver's newest task is type 7 and
     * names the unit.
     */
    private static void submitUnitForm(Activity a, String unit) {
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        Intent result = nextStarted();
        assertEquals(ForgetPasswordResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("type", -1));
        ExaminationAndApprovalInfo task = newestTask();
        assertEquals("7", task.taskType);
        assertTrue(task.message.contains(unit));
    }

    @Test
    public void j06_unitRegisterChecksInOrderAndBecomesTask7() throws IOException {
        RegisgerOfCompanyActivity a = Robolectric.buildActivity(RegisgerOfCompanyActivity.class).setup().get();
        assertEquals("单位注册", text(a, R.id.tv_title));
        clickFor(a, R.id.tv_submit, "请输入单位名称");
        type(a, R.id.et_title, "新单位");
        clickFor(a, R.id.tv_submit, "请选择证明材料");
        // After a full valid fill, each field is blanked or made malformed in turn. Each message
        // then proves one rule, in the order the screen checks them.
        fillUnitForm(a, "新单位");
        type(a, R.id.et_code, "");
        clickFor(a, R.id.tv_submit, "请输入统一社会信用代码");
        type(a, R.id.et_code, "91110000MA0000000X");
        type(a, R.id.et_name, "");
        clickFor(a, R.id.tv_submit, "请输入个人姓名");
        type(a, R.id.et_name, "周联系");
        type(a, R.id.et_phone, "");
        clickFor(a, R.id.tv_submit, "请输入个人手机号");
        type(a, R.id.et_phone, "1390000");
        clickFor(a, R.id.tv_submit, "请输入合法手机号");
        type(a, R.id.et_phone, "13900000009");
        type(a, R.id.et_email, "");
        clickFor(a, R.id.tv_submit, "请输入电子邮箱");
        type(a, R.id.et_email, "zhou@");
        clickFor(a, R.id.tv_submit, "请输入合法电子邮箱");
        type(a, R.id.et_email, "zhou@unit.example");
        submitUnitForm(a, "新单位");
    }

    @Test
    public void j08_unitForgetPasswordBecomesTask7() throws IOException {
        // The unit forgot-password screen takes the same form and ends as the same task type.
        ForgetPasswordOfCompanyActivity a = Robolectric.buildActivity(ForgetPasswordOfCompanyActivity.class).setup().get();
        fillUnitForm(a, "社科研究院");
        submitUnitForm(a, "社科研究院");
    }
}
