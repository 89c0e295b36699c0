/*
 * Turns an early-warning event into a response. The superclass shows the event detail, and this
 * screen adds a warning-level picker, a multi-select expert picker and a generate button. Experts
 * are fetched through GenerateResponsePresenter on the first tap and then cached in experts. Each
 * person's tick is stored on the PersonInfo itself. initUI reads id before initData uses it to
 * load the detail, and a successful generate call closes the screen.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.http.ResponseData;
import com.velroro.ui.widget.ItemsSelectDialog;
import com.velroro.ui.widget.ItemsSelectListener;
import com.velroro.utils.Toasts;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.GenerateResponseContract;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.PersonInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.GenerateResponsePresenter;

import java.util.Arrays;
import java.util.List;

/**
 * 预警事件：显示事件，选预警级别与专家后生成响应（事件流转到所选专家）；可打开舆情分析。
 * 路由参数 id、type 由 ARouter 放在 Intent 里。
 */
@Route(path = "/socialsciapp/focusevent")
public class FocusEventActivity extends FocusResponseDetailActivity implements GenerateResponseContract.View {

    /**
     * Display names for levels one to five; list index i corresponds to resLevel i + 1.
     */
    private static final List<String> LEVELS = Arrays.asList("一级预警", "二级预警", "三级预警", "四级预警", "五级预警");

    @BindView(R.id.tv_res_level)
    TextView tvResLevel;
    @BindView(R.id.tv_experts)
    TextView tvExperts;

    private String id;
    /**
     * Chosen warning level, 1 to 5; 0 means nothing has been picked yet and blocks generating.
     */
    private int resLevel;
    /**
     * Expert list from the server; null until the first fetch returns, then reused so earlier
     * ticks survive reopening the picker.
     */
    private List<PersonInfo> experts;
    private GenerateResponsePresenter generatePresenter;

    @Override
    protected void initUI() {
        super.initUI();
        id = getIntent().getStringExtra("id");
        // llFocusTask is inherited; showing it reveals the level, expert and generate controls
        // this class handles.
        llFocusTask.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        generatePresenter = new GenerateResponsePresenter(this, SSAppModel.newInstance());
        addPresenter(generatePresenter);
        // presenter is inherited; it loads the event detail for the id read in initUI.
        presenter.viewEarlyWarnFocusResponseDetail(id);
    }

    @OnClick({R.id.tv_res_level, R.id.tv_experts, R.id.btn_generate, R.id.btn_analysis})
    public void onTaskClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_res_level:
                // resLevel - 1 turns the stored level back into a list index, so the dialog
                // receives -1 before any choice and 2 after the third level was picked.
                ItemsSelectDialog.showDialogItemsStrs(this, resLevel - 1, "预警级别", LEVELS, new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String item) {
                        resLevel = which + 1;
                        tvResLevel.setText(item);
                    }
                });
                break;
            case R.id.tv_experts:
                // The first tap only requests the list; showExperts opens the picker once it
                // arrives.
                if (experts == null) {
                    generatePresenter.listExpert(id);
                } else {
                    choosePersons(this, "选择专家", experts, tvExperts);
                }
                break;
            case R.id.btn_generate:
                // Level is checked before experts, so with neither chosen only the level error is
                // shown.
                if (resLevel == 0) {
                    showError("请选择预警级别");
                } else if (checked(experts, false).isEmpty()) {
                    showError("请选择专家");
                } else {
                    // The level is sent as text, for example "3", and the experts as comma-joined
                    // ids.
                    generatePresenter.generateResponse(id, String.valueOf(resLevel), checked(experts, false));
                }
                break;
            default:
                // Only four ids are bound to this handler, so this branch is reached by the
                // analysis button.
                ARouter.getInstance().build("/socialsciapp/analysis").navigation();
                break;
        }
    }

    @Override
    public void showExperts(PageInfo<PersonInfo> data) {
        // Caches the returned page's list so later taps skip the request.
        experts = data.list;
        choosePersons(this, "选择专家", experts, tvExperts);
    }

    @Override
    public void showGenerateResponseResult(ResponseData data) {
        Toasts.showShort(this, "响应已生成");
        finish();
    }

    /** 多选人员：勾选记在 PersonInfo.isChecked，确定后所选姓名显示在 target */
    static void choosePersons(Context context, String title, final List<PersonInfo> persons, final TextView target) {
        // Copies names and current ticks into the arrays the multi-choice dialog takes, so it
        // opens with earlier choices already ticked.
        String[] names = new String[persons.size()];
        boolean[] checks = new boolean[persons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = persons.get(i).name;
            checks[i] = persons.get(i).isChecked;
        }
        new AlertDialog.Builder(context).setTitle(title)
                .setMultiChoiceItems(names, checks, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Ticks are written back on every tap, not on confirm; the confirm button
                        // only refreshes the target text.
                        persons.get(which).isChecked = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        target.setText(checked(persons, true));
                    }
                })
                .show();
    }

    /** 已勾选人员的 id（以逗号分隔）或姓名（以顿号分隔）；未取到列表时为空串 */
    static String checked(List<PersonInfo> persons, boolean names) {
        StringBuilder sb = new StringBuilder();
        // A null list yields an empty string, which the generate button treats as no expert
        // chosen.
        for (int i = 0; persons != null && i < persons.size(); i++) {
            if (persons.get(i).isChecked) {
                // A separator is added only when something is already in the builder. Example: A
                // (id 7) and C (id 12) ticked, B not: ids give "7,12", names give "A、C".
                sb.append(sb.length() == 0 ? "" : names ? "、" : ",").append(names ? persons.get(i).name : persons.get(i).id);
            }
        }
        return sb.toString();
    }
}
