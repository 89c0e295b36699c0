/*
 * Lets a person complete registration details and submit them for verification. The fields are
 * prefilled from the UserInfo passed in the launching intent. Birthday uses a date picker,
 * department uses a list fetched through DeptListInfoPresenter, and rank, title and study area
 * come from lists in RegisterInfoCache. On submit, each choice is checked for emptiness in turn
 * and only the first gap is reported. UserVerifyPresenter then sends the data, and a successful
 * result opens the registration result screen and closes this one.
 */
package com.tordador.socialsciencecloud.ui;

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
import com.bigkoo.pickerview.TimePickerView;
import com.velroro.BaseActivity;
import com.velroro.http.ResponseData;
import com.velroro.ui.widget.ItemsSelectListener;
import com.velroro.utils.DateUtil;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.DeptListInfoContract;
import com.tordador.socialsciencecloud.contract.UserVerifyContract;
import com.tordador.socialsciencecloud.data.cache.RegisterInfoCache;
import com.tordador.socialsciencecloud.data.info.DeptInfo;
import com.tordador.socialsciencecloud.data.info.UserInfo;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.DeptListInfoPresenter;
import com.tordador.socialsciencecloud.presenter.UserVerifyPresenter;
import com.tordador.socialsciencecloud.ui.helper.DialogItemsHelper;
import com.tordador.socialsciencecloud.ui.helper.PickerViewDialogHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人注册：完善资料后认证
 */
@Route(path = "/socialsciencecloud/register")
public class RegisterOfPersonActivity extends BaseActivity implements DeptListInfoContract.View, UserVerifyContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.et_dept)
    EditText etDept;
    @BindView(R.id.et_rank)
    EditText etRank;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_area)
    EditText etArea;

    /**
     * Read from the "userInfo" intent extra in onCreate. initUI dereferences it, so the launching
     * intent must supply it.
     */
    private UserInfo userInfo;
    /**
     * The department id that is actually submitted; the text in etDept is only for display.
     */
    private String deptId;
    /**
     * The last-picked positions in each selection dialog, passed back in as the checked item. They
     * start at 0 and are not derived from the prefilled values.
     */
    private int deptCheckItem;
    private int rankCheckItem;
    private int titleCheckItem;
    private int areaCheckItem;

    DeptListInfoPresenter deptListInfoPresenter;
    UserVerifyPresenter userVerifyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = getIntent().getParcelableExtra("userInfo");
        setContentView(R.layout.activity_register_of_person);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        tvName.setText(userInfo.name);
        tvPhone.setText(userInfo.phone);
        etBirthday.setText(userInfo.birthday);
        etDept.setText(userInfo.dept_name);
        // Seeding deptId from userInfo lets a user submit without reopening the department list.
        deptId = userInfo.dept_id;
        etRank.setText(userInfo.rank);
        etTitle.setText(userInfo.professional_title);
        etArea.setText(userInfo.study_area);
    }

    @Override
    protected void initData() {
        // Both presenters use this activity as their view, and each gets its own UserModel
        // instance.
        deptListInfoPresenter = new DeptListInfoPresenter(this, UserModel.newInstance());
        addPresenter(deptListInfoPresenter);
        userVerifyPresenter = new UserVerifyPresenter(this, UserModel.newInstance());
        addPresenter(userVerifyPresenter);
    }

    @OnClick({R.id.tv_left, R.id.et_birthday, R.id.et_dept, R.id.et_rank, R.id.et_title, R.id.et_area, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.et_birthday:
                // The picker starts at the current date, and the chosen date is written as
                // yyyy-MM-dd, for example 1985-03-07.
                PickerViewDialogHelper.pickTimeOfDate(this, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        etBirthday.setText(DateUtil.dateToStr("yyyy-MM-dd", date));
                    }
                });
                break;
            case R.id.et_dept:
                // The department dialog does not open here; it opens in showDeptInfos once the
                // list arrives, so each tap sends a fresh request.
                deptListInfoPresenter.listDeptInfos();
                break;
            case R.id.et_rank:
                // The rank, title and area dialogs read their options from static lists in
                // RegisterInfoCache, and each dialog keeps its own check index.
                DialogItemsHelper.showDialogItemsStrs(this, rankCheckItem, "选择职级", RegisterInfoCache.gradeList, new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String data) {
                        // Storing the index makes the next opening of this dialog start on the
                        // last choice.
                        rankCheckItem = which;
                        etRank.setText(data);
                    }
                });
                break;
            case R.id.et_title:
                DialogItemsHelper.showDialogItemsStrs(this, titleCheckItem, "选择职称", RegisterInfoCache.gradeNameList, new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String data) {
                        titleCheckItem = which;
                        etTitle.setText(data);
                    }
                });
                break;
            case R.id.et_area:
                DialogItemsHelper.showDialogItemsStrs(this, areaCheckItem, "选择研究领域", RegisterInfoCache.filedList, new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String data) {
                        areaCheckItem = which;
                        etArea.setText(data);
                    }
                });
                break;
            // Fields are checked in screen order and only the first empty one is reported. For
            // example, a missing rank is reported only once birthday and department are set.
            case R.id.tv_submit:
                String birthday = etBirthday.getText().toString().trim();
                String rank = etRank.getText().toString().trim();
                String title = etTitle.getText().toString().trim();
                String area = etArea.getText().toString().trim();
                if (TextUtils.isEmpty(birthday)) {
                    showError("请选择出生日期");
                    return;
                }
                // Department is validated by deptId rather than by the displayed text.
                if (TextUtils.isEmpty(deptId)) {
                    showError("请选择单位");
                    return;
                }
                if (TextUtils.isEmpty(rank)) {
                    showError("请选择职级");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    showError("请选择职称");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    showError("请选择研究领域");
                    return;
                }
                // The phone comes from the intent's userInfo, not from an editable field.
                userVerifyPresenter.userVerify(userInfo.phone, birthday, deptId, rank, title, area);
                break;
        }
    }

    @Override
    public void showDeptInfos(List<DeptInfo> data) {
        // Called by DeptListInfoPresenter with the fetched list. Picking an entry updates the id
        // and the shown name together.
        DialogItemsHelper.showDialogItems(this, deptCheckItem, "选择单位", data, new ItemsSelectListener<DeptInfo>() {
            @Override
            public void itemSelectBack(int which, DeptInfo dept) {
                deptCheckItem = which;
                deptId = dept.id;
                etDept.setText(dept.name);
            }
        });
    }

    /**
     * Navigates to the result screen through ARouter and then finishes, so pressing back does not
     * return to this form.
     */
    @Override
    public void showUserVerifyResult(ResponseData data) {
        // 认证提交后账号进入审核（状态1）
        ARouter.getInstance().build("/socialsciencecloud/registerresult")
                .withInt("status", 1).navigation();
        finish();
    }
}
