/*
 * Editing-task screen built on FocusResponseDetailActivity. It shows the editing panel, loads the
 * focus-response detail for the "id" extra, and submits compiled text with an optional push to
 * chosen leaders. The leader list is fetched on the first tap of tv_leaders and cached in leaders,
 * and later taps reopen the picker from that cache. Submission goes through EditingTaskPresenter,
 * and a successful submit closes the screen.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.http.ResponseData;
import com.velroro.utils.Toasts;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.EditingTaskContract;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.PersonInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.EditingTaskPresenter;

import java.util.List;

/**
 * 采编任务：翻看各专家的反馈（语音可播放），填写汇编文案，推送领导时须选责任领导。
 */
@Route(path = "/socialsciapp/editingtask")
public class EditingTaskActivity extends FocusResponseDetailActivity implements EditingTaskContract.View {

    @BindView(R.id.et_edit_content)
    EditText etEditContent;
    @BindView(R.id.cb_push)
    CheckBox cbPush;
    @BindView(R.id.tv_leaders)
    TextView tvLeaders;

    private String id;
    private List<PersonInfo> leaders;
    private EditingTaskPresenter editingPresenter;

    @Override
    protected void initUI() {
        super.initUI();
        id = getIntent().getStringExtra("id");
        llEditing.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        editingPresenter = new EditingTaskPresenter(this, SSAppModel.newInstance());
        addPresenter(editingPresenter);
        presenter.viewCollectEditFocusResponseDetail(id);
    }

    @OnClick({R.id.tv_leaders, R.id.btn_edit_submit})
    public void onEditClicked(View view) {
        // These are the picked leader ids, read from leaders through FocusEventActivity.checked
        // before the branches below decide whether they are needed.
        String leaderIds = FocusEventActivity.checked(leaders, false);
        if (view.getId() == R.id.tv_leaders) {
            // The first tap fetches the list; showLeaders then caches it and opens the picker, so
            // later taps skip the request.
            if (leaders == null) {
                editingPresenter.listLeaders();
            } else {
                FocusEventActivity.choosePersons(this, "选择责任领导", leaders, tvLeaders);
            }
        } else if (TextUtils.isEmpty(etEditContent.getText().toString().trim())) {
            showError("请填写汇编文案");
        } else if (cbPush.isChecked() && leaderIds.isEmpty()) {
            showError("请选择责任领导");
        } else {
            // The push flag is "1" or "0". Leader ids go only with a push, otherwise an empty
            // string is sent. The text is sent trimmed, matching the emptiness check above.
            editingPresenter.editingTask(id, cbPush.isChecked() ? "1" : "0", etEditContent.getText().toString().trim(), cbPush.isChecked() ? leaderIds : "");
        }
    }

    @Override
    public void showLeaders(PageInfo<PersonInfo> data) {
        leaders = data.list;
        FocusEventActivity.choosePersons(this, "选择责任领导", leaders, tvLeaders);
    }

    @Override
    public void showEditingTaskResult(ResponseData data) {
        Toasts.showShort(this, "提交成功");
        finish();
    }
}
