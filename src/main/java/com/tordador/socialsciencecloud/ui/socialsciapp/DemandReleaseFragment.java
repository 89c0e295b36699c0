/*
 * A form fragment for creating or editing a demand. Its fields are title, field, type,
 * description, score, integral and deadline, plus push and top flags. Field and type come from
 * list dialogs over DemandFieldCache, and the deadline comes from a time picker. When a
 * DetailDemandEvent with an id arrives, the fragment keeps that id and asks DemandDetailPresenter
 * for the record, which fills the form through showDemandDetail. Saving or releasing validates the
 * inputs and hands them, with that id, to DemandReleasePresenter, and a successful result closes
 * the host activity.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseFragment;
import com.velroro.http.ResponseData;
import com.velroro.ui.widget.ItemsSelectListener;
import com.velroro.utils.DateUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.DemandDetailContract;
import com.tordador.socialsciencecloud.contract.DemandReleaseContract;
import com.tordador.socialsciencecloud.data.cache.DemandFieldCache;
import com.tordador.socialsciencecloud.data.event.DetailDemandEvent;
import com.tordador.socialsciencecloud.data.info.DemandDetailInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.DemandDetailPresenter;
import com.tordador.socialsciencecloud.presenter.DemandReleasePresenter;
import com.tordador.socialsciencecloud.ui.helper.DialogItemsHelper;
import com.tordador.socialsciencecloud.ui.helper.PickerViewDialogHelper;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/socialsciapp/demandrelease")
public class DemandReleaseFragment extends BaseFragment implements DemandReleaseContract.View,DemandDetailContract.View {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_field)
    EditText etField;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_descpri)
    EditText etDescpri;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.cb_push)
    CheckBox cbPush;
    @BindView(R.id.cb_top)
    CheckBox cbTop;
    @BindView(R.id.et_time)
    EditText etTime;

    /**
     * Index of the last field picked in the dialog, passed back so the dialog opens with it
     * selected. It starts at 0 and only the dialog changes it, not showDemandDetail.
     */
    private int checkItemFiled;
    /**
     * Same as checkItemFiled, but for the type dialog.
     */
    private int checkItemType;
    DemandReleasePresenter presenter;
    DemandDetailPresenter demandDetailPresenter;
    /**
     * Stays null unless a DetailDemandEvent supplies an id; it is passed as the first argument of
     * every demandRelease call.
     */
    String id;//详情id

    public DemandReleaseFragment() {
        // Required empty public constructor
    }


    /**
     * The Bundle is empty; nothing in this fragment reads arguments.
     */
    public static DemandReleaseFragment newInstance() {
        DemandReleaseFragment fragment = new DemandReleaseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered with each new view (onDestroyView unregisters), before the views are bound,
        // so a DetailDemandEvent can reach this fragment while it is being created.
        EventBus.getDefault().register(this);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_demand_release, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a recreated view never registers the
        // fragment twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both watchers clear the field when its text starts with '0'. For example "0" or "05" becomes
     * empty and "10" stays. The setText("") call fires afterTextChanged again, but indexOf on an
     * empty string gives -1, so it does not loop.
     */
    @Override
    protected void initUI() {
        etIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().indexOf("0")==0){
                    etIntegral.setText("");
                }
            }
        });
        // Same leading-zero rule as the integral field.
        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().indexOf("0")==0){
                    etScore.setText("");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Each presenter gets its own SSAppModel.newInstance() result and is handed to
        // BaseFragment through addPresenter.
        presenter = new DemandReleasePresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);

        demandDetailPresenter = new DemandDetailPresenter(this,SSAppModel.newInstance());
        addPresenter(demandDetailPresenter);
    }

    @OnClick({R.id.et_field, R.id.tv_drafts, R.id.tv_release, R.id.et_time, R.id.et_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_field:
                // The choices come from DemandFieldCache.demanFieldList. The chosen text goes into
                // etField and its index into checkItemFiled.
                DialogItemsHelper.showDialogItemsStrs(getActivity(), checkItemFiled,
                        "选择需求领域", DemandFieldCache.demanFieldList, new ItemsSelectListener<String>() {
                            @Override
                            public void itemSelectBack(int position, String str) {
                                checkItemFiled = position;
                                etField.setText(str);
                            }
                        });
                break;
            case R.id.et_type:
                DialogItemsHelper.showDialogItemsStrs(getActivity(), checkItemType,
                        "选择需求类型", DemandFieldCache.demanTypeList, new ItemsSelectListener<String>() {
                            @Override
                            public void itemSelectBack(int position, String str) {
                                checkItemType = position;
                                etType.setText(str);
                            }
                        });
                break;
            case R.id.et_time:
                Calendar calendar = Calendar.getInstance();
                // The picker opens at the deadline already in etTime, parsed with the minute
                // pattern, or at the current time when the field is empty.
                if(!TextUtils.isEmpty(etTime.getText().toString().trim())){//设置时间
                    calendar.setTime(DateUtil.strToDate("yyyy-MM-dd HH:mm", etTime.getText().toString().trim()));
                }else{
                    calendar.setTime(new Date());
                }
                PickerViewDialogHelper.pickTimeOfDate(getActivity(), calendar,new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        etTime.setText(DateUtil.dateToStr("yyyy-MM-dd HH:mm:ss", date));
                    }
                });
                break;
            case R.id.tv_drafts:
                // A draft is sent with status 0 and skips most checks. A release is sent with
                // status 1.
                releaseData(true, 0);
                break;
            case R.id.tv_release:
                releaseData(false, 1);
                break;
        }
    }

    /**
     * Blocks a second submission while presenter.isRelease is true. Otherwise it trims every field
     * and checks them in order, and the first failing check shows its message and stops. The title
     * is always required. Field, type, description and deadline are required only when isDraft is
     * false.
     */
    private void releaseData(boolean isDraft, int relaseStatu) {
        if(presenter.isRelease) {
            showError("数据提交中");
        }else {
            String title = etTitle.getText().toString().trim();
            String field = etField.getText().toString().trim();
            String type = etType.getText().toString().trim();
            String descpri = etDescpri.getText().toString().trim();
            String score = etScore.getText().toString().trim();
            String integral = etIntegral.getText().toString().trim();
            String titme = etTime.getText().toString().trim();
            // The two checkboxes are sent as ints, 1 for checked and 0 for unchecked.
            int push = 0;
            if (cbPush.isChecked()) {
                push = 1;
            }
            int top = 0;
            if (cbTop.isChecked()) {
                top = 1;
            }

            if (TextUtils.isEmpty(title)) {
                showError("请输入标题");
            } else if (TextUtils.isEmpty(field) && !isDraft) {
                showError("请选择领域");
            } else if (TextUtils.isEmpty(type) && !isDraft) {
                showError("请选择类型");
            } else if (TextUtils.isEmpty(descpri) && !isDraft) {
                showError("请输入需求描述");
            } else if (TextUtils.isEmpty(titme) && !isDraft) {
                showError("请选择截止时间");
            } else if(DateUtil.compareDate(new Date(),DateUtil.strToDate("yyyy-MM-dd HH:mm", titme))){
                showError("截止时间请大于当前时间");
            }else {
                // Score and integral go to the presenter as trimmed strings, without being parsed
                // here.
                presenter.demandRelease(id, title, field, type, top, descpri, score, integral, titme, push,
                        relaseStatu);
            }
        }
    }

    @Override
    public void showDemandReleaseResult(ResponseData data) {
        // The success message goes through showError after the activity has been finished.
        getActivity().finish();
        showError("数据提交成功");
    }

    /**
     * Ignores a null response or a null requirement. Setting etScore and etIntegral runs the
     * leading-zero watchers, so a loaded value that starts with '0' is cleared.
     */
    @Override
    public void showDemandDetail(DemandDetailInfo data) {
        if(data != null && data.requirement != null) {
            etTitle.setText(data.requirement.requirementTitle);
            etField.setText(data.requirement.requirementTerritory);
            etType.setText(data.requirement.requirementType);
            etDescpri.setText(data.requirement.requirementExplain);
            etScore.setText(data.requirement.paymentPoints);
            etIntegral.setText(data.requirement.paymentAmount+"");
            etTime.setText(data.requirement.deadlineTime);
            cbPush.setChecked(data.requirement.automaticPush);
            cbTop.setChecked(data.requirement.stick);
        }
    }

    /**
     * Delivered on the main thread, so the presenter call and the later view updates run there.
     * Events with an empty id change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void detailDemand(DetailDemandEvent detailDemandEvent) {
        if(!TextUtils.isEmpty(detailDemandEvent.id)) {
            id = detailDemandEvent.id;
            demandDetailPresenter.viewDemandDetail(detailDemandEvent.id);
        }
    }
}
