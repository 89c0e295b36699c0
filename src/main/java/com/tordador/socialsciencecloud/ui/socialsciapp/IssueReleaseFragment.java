/*
 * Fills in and submits a release form, either saved as a draft or released. Pickers fill the type,
 * funding source and deadline fields. The type options are fetched through IssueReleasePresenter
 * on the first tap and arrive in showSubjectTypes. Each of the three template fields opens a
 * system file chooser, and its result returns through onActivityResult, routed by the code field.
 * A DetailIssueEvent from EventBus supplies an id, after which IssueDetailPresenter loads the
 * saved entry and showIssueDetail fills the form. releaseData validates the form and passes every
 * value, the chosen file paths and the id to IssueReleasePresenter, whose success callback closes
 * the activity.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseFragment;
import com.velroro.http.ResponseData;
import com.velroro.ui.widget.ItemsSelectListener;
import com.velroro.utils.DateUtil;
import com.velroro.utils.Files;
import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.IssueDetailContract;
import com.tordador.socialsciencecloud.contract.IssueReleaseContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.event.DetailIssueEvent;
import com.tordador.socialsciencecloud.data.info.IssueDetailInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.SubjectTypeInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.IssueDetailPresenter;
import com.tordador.socialsciencecloud.presenter.IssueReleasePresenter;
import com.tordador.socialsciencecloud.ui.helper.DialogItemsHelper;
import com.tordador.socialsciencecloud.ui.helper.PickerViewDialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/socialsciapp/issuerelease")
public class IssueReleaseFragment extends BaseFragment implements IssueReleaseContract.View, IssueDetailContract.View {

    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_source)
    EditText etSource;
    @BindView(R.id.et_money_source)
    EditText etMoneySource;
    @BindView(R.id.et_requirement)
    EditText etRequirement;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.et_leaflet_template)
    EditText etLeafletTemplate;
    @BindView(R.id.et_application_template)
    EditText etApplicationTemplate;
    @BindView(R.id.et_other_template)
    EditText etOtherTemplate;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.cb_middle_tria)
    CheckBox cbMiddleTria;
    @BindView(R.id.cb_details)
    CheckBox cbDetails;

    @BindView(R.id.tv_drafts)
    TextView tvDrafts;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Last selected indexes in the type picker, passed back in so the picker reopens on the
     * previous choice. op3 is stored but no third level is supplied, since lists is passed as
     * null.
     */
    int op1;
    int op2;
    int op3;

    /**
     * Id taken from DetailIssueEvent and sent as the first argument of issueRelease. It stays null
     * when no event has arrived.
     */
    String id;
    List<String> moneySource = Arrays.asList("财政直拨", "自筹经费");
    /**
     * Parallel lists: subjectTypeInfos.get(i) holds the children of typeInfoList.get(i). A picker
     * pair (i, j) therefore resolves to a parent name and a child entry.
     */
    List<SubjectTypeInfo> typeInfoList = new ArrayList<>();
    List<List<SubjectTypeInfo>> subjectTypeInfos = new ArrayList<>();
    List<List<List<SubjectTypeInfo>>> lists = null;
    int subTypeCheckItem;
    /**
     * Index of the last chosen funding source, preselected when the dialog reopens.
     */
    int moneyCheckItem;

    private IssueReleasePresenter presenter;
    IssueDetailPresenter detailPresenter;

    /**
     * Local paths returned by the file chooser. Each is null until a file is picked for that
     * field, and all three are sent with the release request.
     */
    private String leafletTemplatePath;
    private String applicationTemplatePath;
    private String otherTemplatePath;

    private PageInfo<SubjectTypeInfo> infoPageInfo;
    /**
     * Records which template field started the file chooser: 0 leaflet, 1 application, 2 other. It
     * doubles as the activity request code, so onActivityResult can route the result to the right
     * field.
     */
    int code;

    public static IssueReleaseFragment newInstance() {
        return new IssueReleaseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered with each new view, as onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_issue_release, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initUI() {

        // Forbids a leading zero: "0" or "05" is cleared, while "50" stays. The setText("") call
        // fires this watcher again, but an empty string has no "0" at index 0, so the clearing
        // does not repeat.
        etIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().indexOf("0") == 0) {
                    etIntegral.setText("");
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Both presenters use this fragment as their view and are handed to the base class through
        // addPresenter.
        presenter = new IssueReleasePresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        detailPresenter = new IssueDetailPresenter(this, SSAppModel.newInstance());
        addPresenter(detailPresenter);
    }


    @OnClick({R.id.et_type, R.id.et_leaflet_template, R.id.et_application_template, R.id.tv_drafts, R.id.et_money_source, R.id.tv_release, R.id.et_time, R.id.et_other_template, R.id.et_source})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_type:
                // Types are fetched on the first tap, and showSubjectTypes opens the picker when
                // they arrive. Later taps reuse the filled lists.
                if (typeInfoList.isEmpty() || subjectTypeInfos.isEmpty()) {
                    presenter.listSubjectType();
                } else {
                    PickerViewDialogHelper.pickOptionsPickerView(getActivity(), "课题类型选择", typeInfoList, subjectTypeInfos, lists, op1, op2, op3, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View view) {
                            op1 = options1;
                            op2 = options2;
                            op3 = options3;
                            // The field shows "parent child", for example "A B". The tag keeps the
                            // child id, and releaseData sends the tag, not the text.
                            etType.setText(typeInfoList.get(options1).name + " " + subjectTypeInfos.get(options1).get(options2).name);
                            etType.setTag(subjectTypeInfos.get(options1).get(options2).id);
                        }
                    });
                }
                break;
            case R.id.et_money_source:
                DialogItemsHelper.showDialogItemsStrs(getActivity(), moneyCheckItem, "经济来源选择", moneySource, new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String value) {
                        moneyCheckItem = which;
                        etMoneySource.setText(value);
                    }
                });
                break;
            case R.id.et_leaflet_template:
                // Each template field stores its slot in code before the permission check, because
                // the chooser result only carries this value back.
                code = 0;
                checkPermission();
                break;
            case R.id.et_application_template:
                code = 1;
                checkPermission();
                break;
            case R.id.et_other_template:
                code = 2;
                checkPermission();
                break;
            case R.id.et_time:
                // The picker starts at the date already in the field, or at the current time when
                // the field is empty.
                Calendar calendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(etTime.getText().toString().trim())) {
                    calendar.setTime(DateUtil.strToDate("yyyy-MM-dd HH:mm", etTime.getText().toString().trim()));
                } else {
                    calendar.setTime(new Date());
                }
                PickerViewDialogHelper.pickTimeOfDate(getActivity(), calendar, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen time is written with seconds, for example "2020-01-02
                        // 13:45:00".
                        etTime.setText(DateUtil.dateToStr("yyyy-MM-dd HH:mm:ss", date));
                    }
                });
                break;
            case R.id.tv_drafts:
                //存草稿
                releaseData(true, 0);
                break;
            case R.id.tv_release:
                //发布
                releaseData(false, 1);
                break;
        }
    }

    private void releaseData(boolean isDraft, int subjectStatus) {
        // Blocks a second submission while the presenter reports that one is still in progress.
        if (presenter.isRelease) {
            showError("数据提交中");
            return;
        }
        String type = etType.getText().toString();
        String name = etName.getText().toString();
        String subSource = etSource.getText().toString();
        String moneySource = etMoneySource.getText().toString().trim();
        String time = etTime.getText().toString();
        String requirement = etRequirement.getText().toString().trim();
        String integral = etIntegral.getText().toString().trim();
        // Each checkbox becomes a 1 or 0 flag in the request.
        int middletria = 0;
        if(cbMiddleTria.isChecked()) {
            middletria = 1;
        }
        int details = 0;
        if (cbDetails.isChecked()) {
            details = 1;
        }

        // The type is required in both modes, while the other emptiness checks apply only to a
        // release. The deadline-after-now check has no draft condition, so it also runs for
        // drafts. The first failing check shows its message, and nothing is sent.
        if (TextUtils.isEmpty(type)) {
            showError("请选择课题类型");
        } else if (TextUtils.isEmpty(name) && !isDraft) {
            showError("请输入课题名称");
        } else if (TextUtils.isEmpty(subSource) && !isDraft) {
            showError("请选择课题来源");
        } else if (TextUtils.isEmpty(moneySource) && !isDraft) {
            showError("请选择经济来源");
        } else if (TextUtils.isEmpty(requirement) && !isDraft) {
            showError("请填写需求");
        } else if (TextUtils.isEmpty(time) && !isDraft) {
            showError("请选择截止日期");
        } else if (DateUtil.compareDate(new Date(), DateUtil.strToDate("yyyy-MM-dd HH:mm", time))) {
            showError("截止时间请大于当前时间");
        } else if (TextUtils.isEmpty(integral) && !isDraft) {
            showError("请输入金额");
        } else {
            // Sends the type id held in etType's tag rather than the visible text. subjectStatus
            // is 0 for a draft and 1 for a release.
            presenter.issueRelease(id,
                    (String)etType.getTag(),
                    name,
                    subSource,
                    moneySource,
                    time,
                    requirement,
                    integral,
                    middletria,
                    details,
                    leafletTemplatePath,
                    applicationTemplatePath,
                    otherTemplatePath,
                    etRemark.getText().toString().trim(),
                    subjectStatus);
        }
    }

    private void checkPermission() {
        // Asks for the file permissions only if they are not yet held. The file chooser opens only
        // once they are granted, and a denial just shows a message.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(),
                Constant.FILE_PERMISSION,
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        selectFile();
                    }

                    @Override
                    public void onDenied(String permission) {
                        showError("请为应用开启文件读写权限");
                    }
                });
    }

    private void selectFile() {
        // Lets the user pick any file type. CATEGORY_OPENABLE limits the choices to content that
        // can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the field unchanged. Otherwise the content URI is turned into a
        // file path, stored for upload, and only the file name is shown.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                leafletTemplatePath = Files.getFilePathByUri(getActivity(), data.getData());

                etLeafletTemplate.setText(new File(leafletTemplatePath).getName());
            } else if (requestCode == 1) {
                applicationTemplatePath = Files.getFilePathByUri(getActivity(), data.getData());

                etApplicationTemplate.setText(new File(applicationTemplatePath).getName());
            } else if (requestCode == 2) {
                otherTemplatePath = Files.getFilePathByUri(getActivity(), data.getData());

                etOtherTemplate.setText(new File(otherTemplatePath).getName());
            }
        }
    }

    @Override
    public void showIssueReleaseResult(ResponseData data) {
        // The host activity is finished first, then the success message is shown.
        getActivity().finish();
        showError("数据提交成功");
    }

    @Override
    public void showIssueDetail(IssueDetailInfo data) {
        // Fills every field from the loaded entry. The tag takes contentId, in the same slot the
        // picker uses for the child id. The file fields get names only, and the stored template
        // paths are left untouched.
        if (data != null && data.subject != null) {
            etType.setText(data.subject.subjectType);
            etType.setTag(data.subject.contentId);
            etName.setText(data.subject.projectName);
            etSource.setText(data.subject.subjectSource);
            etMoneySource.setText(data.subject.outlaySource);
            etTime.setText(data.subject.signUpDeadline);
            etRequirement.setText(data.subject.projectRequirement);
            // Concatenation turns the amount into text. An amount of 0 becomes "0", which the
            // watcher on this field then clears.
            etIntegral.setText(data.subject.projectTotalAmount+"");

            if (data.leafletFile != null) {
                etLeafletTemplate.setText(data.leafletFile.name);
            }

            if (data.applicationFormFile != null) {
                etApplicationTemplate.setText(data.applicationFormFile.name);
            }

            if (data.otherFaterialsFile != null) {
                etOtherTemplate.setText(data.otherFaterialsFile.name);
            }

            etRemark.setText(data.subject.remark);
            cbMiddleTria.setChecked(data.subject.needApproval);
            cbDetails.setChecked(data.subject.hasOutlayLimit);
        }
    }

    @Override
    public void showSubjectTypes(PageInfo<SubjectTypeInfo> data) {
        infoPageInfo = data;
        // Keeps only types that have children, so every parent in the picker has at least one
        // child and a selected pair (i, j) is always valid. Results are appended to the lists
        // already held.
        for (SubjectTypeInfo subjectTypeInfo : data.list) {
            if (subjectTypeInfo.children != null && !subjectTypeInfo.children.isEmpty()) {
                typeInfoList.add(subjectTypeInfo);
                subjectTypeInfos.add(subjectTypeInfo.children);
            }
        }
        if (!typeInfoList.isEmpty()) {
            // Opens the picker directly, which completes the first tap on the type field.
            PickerViewDialogHelper.pickOptionsPickerView(getActivity(), "课题类型选择", typeInfoList, subjectTypeInfos, lists, op1, op2, op3, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    op1 = options1;
                    op2 = options2;
                    op3 = options3;
                    etType.setText(typeInfoList.get(options1).name + " " + subjectTypeInfos.get(options1).get(options2).name);
                    etType.setTag(subjectTypeInfos.get(options1).get(options2).id);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void detailIssue(DetailIssueEvent messageEvent) {
        // Empty ids are ignored. A non-empty id is kept for the later submission, and the saved
        // entry is requested; the answer arrives in showIssueDetail.
        if (!TextUtils.isEmpty(messageEvent.id)) {
            id = messageEvent.id;
            detailPresenter.viewIssueDetail(messageEvent.id);
        }
    }
}
