/*
 * Collects a password-reset request for an organisation: name, supporting document, credit code,
 * and a contact's name, phone and email. Tapping the document field asks for storage permission,
 * then opens the system file picker under request code 0. onActivityResult keeps the chosen file's
 * path and shows only its name. Submit checks the fields in order, sends them through the
 * presenter, and unitForfetPwdResult opens the result page with type 0 and closes this screen.
 */
package com.tordador.socialsciencecloud.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.velroro.utils.Files;
import com.velroro.utils.Strings;
import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ForgetPasswordContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.ForgetPasswordPresentr;

import java.io.File;

/**
 * 机构忘记密码页面
 *
 */
@Route(path = "/socialsciencecloud/forgetpasswordofcompany")
public class ForgetPasswordOfCompanyActivity extends BaseActivity implements ForgetPasswordContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_field)
    EditText etField;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * Set only in onActivityResult. Submit checks the shown file name but sends this path.
     */
    private String filePath;

    /**
     * These are snapshots of the fields, taken when submit is tapped.
     */
    String title;//机构名称
    String fileName;//证明材料
    String code;//社会信用代码
    String name;//个人姓名
    String phone;//个人电话
    String email;//个人邮箱

    ForgetPasswordPresentr forgetPasswordPresentr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_of_company);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
    }

    @Override
    protected void initData() {
        forgetPasswordPresentr = new ForgetPasswordPresentr(this, UserModel.newInstance());
        addPresenter(forgetPasswordPresentr);

    }

    /**
     * 验证选择文件的权限
     */
    private void checkPermission() {
        //权限检查 存储
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, Constant.FILE_PERMISSION, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // Request code 0 is how onActivityResult recognises the document pick.
                selectFile(0);

            }

            @Override
            public void onDenied(String permission) {
                showError("请为应用开启文件读写权限");
            }
        });
    }


    @Override
    public void showPersonForgetPwdResult(ResponseData data) {

    }

    @Override
    public void unitForfetPwdResult(ResponseData data) {
        // The type value 0 marks the result as belonging to an organisation. finish() removes this
        // form, so going back from the result page skips it.
        ARouter.getInstance().build("/socialsciencecloud/forgetpasswordresult")
                .withInt("type", 0)//0：机构
                .navigation();
        finish();
    }

    /**
     * 选择文件
     */
    private void selectFile(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns early, keeping any earlier file.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0://机构
                // Converts the returned content Uri to a file path via the Files helper; the field
                // shows only the file name.
                filePath = Files.getFilePathByUri(this, data.getData());        //获得文件的uri
                etField.setText(new File(filePath).getName());
                break;

        }
    }

    @OnClick({R.id.tv_left,R.id.et_field,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_field:
                checkPermission();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_submit:
                // Checks run in order, and the first failure shows its message and stops. Unlike
                // in other forms, email is required here and its format is checked too.
                title = etTitle.getText().toString().trim();
                fileName = etField.getText().toString().trim();
                code = etCode.getText().toString().trim();
                name = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showError("请输入单位名称");
                    return;
                }
                if (TextUtils.isEmpty(fileName)) {
                    showError("请选择证明材料");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showError("请输入统一社会信用代码");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showError("请输入个人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showError("请输入个人手机号");
                    return;
                }
                if (!Strings.isPhone(phone)) {
                    showError("请输入合法手机号");
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    showError("请输入电子邮箱");
                    return;
                }
                if (!Strings.isEmail(email)) {
                    showError("请输入合法电子邮箱");
                    return;
                }
                // The path in filePath is passed, not the shown name, along with the trimmed
                // values captured above.
                forgetPasswordPresentr.unitForfetPwd(title, code, filePath, name, phone, email);
                break;
        }
    }
}
