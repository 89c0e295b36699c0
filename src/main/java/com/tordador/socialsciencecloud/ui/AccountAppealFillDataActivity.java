/*
 * Collects a personnel appeal form: typed fields, three choice dialogs (sex, rank, title), a photo
 * of the person holding their ID card, and an optional attached file. Photos and files come back
 * through onActivityResult, which stores their paths in leafletTemplate and applicationTemplate
 * and shows only the file name in the matching field. Submit reads every field, checks them in a
 * fixed order and stops at the first failure with showError. If every check passes it asks the
 * presenter whether the old phone is registered. showSelectUserByPhoneResult then sends the full
 * appeal from the values captured at submit, and showAppealResult closes the screen.
 */
package com.tordador.socialsciencecloud.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.http.ResponseData;
import com.velroro.ui.widget.ItemsSelectListener;
import com.velroro.utils.Files;
import com.velroro.utils.IdCardUtils;
import com.velroro.utils.Strings;
import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.AppealContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.cache.RegisterInfoCache;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.AppealPresenter;
import com.tordador.socialsciencecloud.ui.helper.DialogItemsHelper;
import com.photopicker.PhotoPreviewActivity;
import com.photopicker.SelectModel;
import com.photopicker.intent.PhotoPickerIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 人员申诉填写资料activity
 *
 */
@Route(path = "/socialsciencecloud/accountappealfilldata")
public class AccountAppealFillDataActivity extends BaseActivity implements AppealContract.View {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_dept)
    EditText etDept;
    @BindView(R.id.et_grade)
    EditText etGrade;
    @BindView(R.id.et_grade_name)
    EditText etGradeName;
    @BindView(R.id.et_old_phone)
    EditText etOldPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_leaflet_template)
    EditText etLeafletTemplate;
    @BindView(R.id.et_application_template)
    EditText etApplicationTemplate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idCard)
    TextView tvIdCard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.tv_new_phone)
    TextView tvNewPhone;
    @BindView(R.id.tv_leaflet)
    TextView tvLeaflet;
    /**
     * name through address are snapshots taken when submit is tapped. showSelectUserByPhoneResult
     * reads them later, so the appeal carries what the fields held at that tap, not their current
     * text.
     */
    private String name;
    private String idCIard;
    private String sex;
    private String unit;
    private String dept;
    private String grade;
    private String gradeName;
    private String oldPhone;
    private String newPhone;
    private String qq;
    private String wx;
    private String email;
    private String address;
    /**
     * Holds the full path of the chosen photo, not its display name. When it is null or empty,
     * tapping the field opens the picker; otherwise the tap opens a preview.
     */
    private String leafletTemplate;
    private String applicationTemplate;

    //职位
    private int gradeCheckItem;

    //职称
    private int gradeNameCheckItem;
    //性别
    private int sexCheckItem;

    /**
     * Created in initData and registered with addPresenter. Both the submit check and the
     * registration callback use it.
     */
    private AppealPresenter appealPresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_appeal_fill_data);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        // Each required label gets its first character coloured red. The optional fields (QQ,
        // WeChat, email, address, application file) get no call here.
        requiredInputUI(tvName);
        requiredInputUI(tvIdCard);
        requiredInputUI(tvSex);
        requiredInputUI(tvUnit);
        requiredInputUI(tvDepart);
        requiredInputUI(tvGrade);
        requiredInputUI(tvGradeName);
        requiredInputUI(tvOldPhone);
        requiredInputUI(tvNewPhone);
        requiredInputUI(tvLeaflet);
    }

    @Override
    protected void initData() {
        appealPresenter = new AppealPresenter(this, UserModel.newInstance());
        addPresenter(appealPresenter);
    }

    /**
     * 将必填项改为UI统一样式
     */

    private void requiredInputUI(TextView textView) {
        // The text is trimmed before the span is set, so leading spaces are dropped and the red
        // range 0–1 falls on the first visible character. With SPAN_INCLUSIVE_EXCLUSIVE, text
        // inserted at the start would take the colour but text after it would not.
        SpannableString ss = new SpannableString(textView.getText().toString().trim());
//设置0-1号字符的样式
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
//将ss设置为textview的文本
        textView.setText(ss);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and previews are ignored, so any earlier selection stays as it was.
        if (resultCode == RESULT_OK) {
            // 153 is the request code used when launching the single-select photo picker, so only
            // the first entry of the result list is used.
            if (requestCode == 153) {
                List<String> photos = data.getStringArrayListExtra("select_result");
                // The full path is kept for upload, while the field shows only the name; for
                // example "/sdcard/DCIM/a.jpg" is shown as "a.jpg".
                leafletTemplate = photos.get(0);
                etLeafletTemplate.setText(new File(leafletTemplate).getName());
            } else if (requestCode == 0x88) {
                // 0x88 is the code selectFile uses. The returned content Uri is turned into a file
                // path through the Files helper.
                applicationTemplate = Files.getFilePathByUri(this, data.getData());        //获得文件的uri
                etApplicationTemplate.setText(new File(applicationTemplate).getName());
            } else if (requestCode == 99) {
                // 99 is the preview's request code. An empty or missing list means the photo was
                // removed there, so both the path and the shown name are cleared. The next tap
                // then opens the picker again, and submit fails the photo check. A non-empty list
                // leaves the photo as it was.
                List<String> ListExtra = data.getStringArrayListExtra("preview_result");
                if (ListExtra == null || ListExtra.isEmpty()) {
                    leafletTemplate = "";
                    etLeafletTemplate.setText("");
                }
            }
        }
    }

    @OnClick({R.id.tv_left, R.id.et_grade, R.id.et_grade_name, R.id.et_leaflet_template, R.id.et_sex, R.id.et_application_template, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.et_sex:
                //性别
                DialogItemsHelper.showDialogItemsStrs(this, sexCheckItem, "性别选择", Arrays.asList("男", "女"), new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String data) {
                        sexCheckItem = which;
                        etSex.setText(data);
                    }
                });
                break;
            case R.id.et_grade:
                //职级
                DialogItemsHelper.showDialogItemsStrs(this, gradeCheckItem, "选择职级", RegisterInfoCache.gradeList, new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String data) {
                        gradeCheckItem = which;
                        etGrade.setText(data);
                    }
                });
                break;
            case R.id.et_grade_name:
                //职称
                DialogItemsHelper.showDialogItemsStrs(this, gradeNameCheckItem, "选择职称", RegisterInfoCache.gradeNameList, new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String data) {
                        gradeNameCheckItem = which;
                        etGradeName.setText(data);
                    }
                });
                break;
            case R.id.et_leaflet_template:
                // The same field serves two purposes. With no photo, it asks for camera permission
                // and then opens the picker; with a photo, it opens the preview.
                if (TextUtils.isEmpty(leafletTemplate)) {
                    //拍照
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, Constant.CAMERA_PERMISSION, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            PhotoPickerIntent intent = new PhotoPickerIntent(AccountAppealFillDataActivity.this);
                            intent.setSelectModel(SelectModel.SINGLE);
                            intent.setShowCarema(true);
                            startActivityForResult(intent, 153);
                        }

                        // A refused camera permission is ignored without any message, unlike the
                        // refused file permission below.
                        @Override
                        public void onDenied(String permission) {
                        }
                    });
                } else {
                    //预览照片
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(leafletTemplate);
                    Intent intent = new Intent();
                    // The preview starts at item 0, the only photo, and reports back under request
                    // code 99.
                    intent.putStringArrayListExtra("extra_photos", paths);
                    intent.putExtra("extra_current_item", 0);
                    intent.setClass(AccountAppealFillDataActivity.this, PhotoPreviewActivity.class);
                    startActivityForResult(intent, 99);
                }

                break;
            case R.id.et_application_template:
                //文件选择
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, Constant.FILE_PERMISSION, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        selectFile();
                    }

                    @Override
                    public void onDenied(String permission) {
                        showError("请为应用开启文件读写权限");
                    }
                });
                break;
            // Reads every field, then checks them in order; the first failure shows its message
            // and stops. QQ, WeChat, email and address are not checked at all.
            case R.id.tv_submit:
                name = etName.getText().toString().trim();
                idCIard = etIdCard.getText().toString().trim();
                sex = etSex.getText().toString().trim();
                unit = etUnit.getText().toString().trim();
                dept = etDept.getText().toString().trim();
                grade = etGrade.getText().toString().trim();
                gradeName = etGradeName.getText().toString().trim();
                oldPhone = etOldPhone.getText().toString().trim();
                newPhone = etNewPhone.getText().toString().trim();
                qq = etQq.getText().toString().trim();
                wx = etWx.getText().toString().trim();
                email = etEmail.getText().toString().trim();
                address = etAddress.getText().toString().trim();
                // The photo check uses the shown file name rather than leafletTemplate. This works
                // because onActivityResult always sets or clears the two together.
                String leafletName = etLeafletTemplate.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showError("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCIard)) {
                    showError("请输入身份证号");
                    return;
                }
                // The format check only runs after the empty check, so an empty field gets the
                // "please enter" message rather than the "invalid" one.
                if (!IdCardUtils.validateCard(idCIard)) {
                    showError("请输入合法的身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    showError("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(unit)) {
                    showError("请输入单位名称");
                    return;
                }

                if (TextUtils.isEmpty(dept)) {
                    showError("请输入部门名称");
                    return;
                }
                if (TextUtils.isEmpty(grade)) {
                    showError("请选择职级");
                    return;
                }
                if (TextUtils.isEmpty(gradeName)) {
                    showError("请选择职称");
                    return;
                }
                if (TextUtils.isEmpty(oldPhone)) {
                    showError("请输入之前的手机号");
                    return;
                }
                if (!Strings.isPhone(oldPhone)) {
                    showError("之前手机号码格式有误");
                    return;
                }
                if (TextUtils.isEmpty(newPhone)) {
                    showError("请输入新的手机号");
                    return;
                }
                if (!Strings.isPhone(newPhone)) {
                    showError("新手机号码格式有误");
                    return;
                }
                if (TextUtils.isEmpty(leafletName)) {
                    showError("请上传本人手持身份证照");
                    return;
                }
                //验证原号码是否在平台注册过
                appealPresenter.selectUserByPhone(oldPhone);

                break;
        }
    }

    /**
     * 选择文件
     */
    private void selectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 0x88);
    }

    @Override
    public void showSelectUserByPhoneResult(ResponseData data) {
        if (data.isSuccess()) {
            // Sex is sent as "1" for "男" and "2" for anything else, so "女" becomes "2". The other
            // values come from the snapshot taken at submit.
            appealPresenter.personAppeal(name, idCIard, oldPhone, TextUtils.equals(sex, "男") ? 1 + "" : 2 + "", unit, dept, grade, gradeName, qq, wx, email, address, newPhone, leafletTemplate, applicationTemplate);
        }else {
            // A failed lookup stops the flow here, and no appeal is sent.
            showError("原手机号码暂未在平台注册");
        }
    }

    @Override
    public void showAppealResult(ResponseData data) {
        // Called only for an appeal the server accepted; a refused one is shown as an error by
        // the presenter.
        showError("操作成功");
        // The screen closes right after the message, so returning does not show the filled form
        // again.
        finish();
    }


}
