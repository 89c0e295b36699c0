/*
 * Shows the detail of one focus-response item in one of four kinds: early warning, expert
 * response, collect-edit task or leader audit. Each kind's show method passes its irEvent to
 * fillFocuseDetailData, so every kind fills the same header views. Only the collect-edit kind also
 * fills the ExpandablePager, with an ExpertAdapter built on its fblist that shares the
 * AttachListAdapter made in initUI. initData hands the presenter this activity as its view and
 * registers it with addPresenter. The back arrow finishes the activity.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.FocuseResponseDetailContract;
import com.tordador.socialsciencecloud.data.info.EarlyWarnFRInfo;
import com.tordador.socialsciencecloud.data.info.EditingTaskFRInfo;
import com.tordador.socialsciencecloud.data.info.ExpertResponseFRInfo;
import com.tordador.socialsciencecloud.data.info.IrEventInfo;
import com.tordador.socialsciencecloud.data.info.LeaderAuditFRInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.FocuseResponseDetailPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.AttachListAdapter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.ExpertAdapter;
import com.telenav.expandablepager.ExpandablePager;

public class FocusResponseDetailActivity extends BaseActivity implements FocuseResponseDetailContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_focus_title)
    TextView tvFocusTitle;
    @BindView(R.id.tv_focus_content)
    TextView tvFocusContent;
    @BindView(R.id.ll_focus_task)
    LinearLayout llFocusTask;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_msg_type)
    TextView tvMsgType;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.ll_editing)
    LinearLayout llEditing;
    @BindView(R.id.ll_expert)
    LinearLayout llExpert;
    @BindView(R.id.ep_pager)
    ExpandablePager expandablePager;
    /**
     * Rebuilt on each collect-edit result; stays null until one arrives with a non-null fblist.
     */
    ExpertAdapter expertAdapter;
    AttachListAdapter adapter;

    protected FocuseResponseDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_response_detail);
    }

    @Override
    protected void initUI() {
        // Puts the white left arrow as the back control's left drawable and leaves the top, right
        // and bottom drawables empty.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        // Created before any data arrives; the expert-response screen lists its voice notes in it.
        adapter = new AttachListAdapter(this);
    }

    @Override
    protected void initData() {
        // The presenter receives this activity as its view, along with a model from
        // SSAppModel.newInstance().
        presenter = new FocuseResponseDetailPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
    }

    @Override
    public void showEarlyWarnFocuseResponseDetail(EarlyWarnFRInfo earlyWarnFRInfo) {
        fillFocuseDetailData(earlyWarnFRInfo.irEvent);
    }

    @Override
    public void showExpertResponseFocuseResponseDetail(ExpertResponseFRInfo expertResponseFRInfo) {
        fillFocuseDetailData(expertResponseFRInfo.irEvent);
    }

    @Override
    public void showCollectEditFocuseResponseDetail(EditingTaskFRInfo editingTaskFRInfo) {
        fillFocuseDetailData(editingTaskFRInfo.irEvent);
        // A null fblist hides the pager with GONE, so it takes no layout space. A non-null list
        // shows the pager, even when the list is empty.
        if(editingTaskFRInfo.fblist!=null){
            expandablePager.setVisibility(View.VISIBLE);
            // Each call replaces the previous ExpertAdapter.
            expertAdapter = new ExpertAdapter(editingTaskFRInfo.fblist,adapter);
            expandablePager.setAdapter(expertAdapter);
        }else{
            expandablePager.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLeaderAuditFocuseResponseDetail(LeaderAuditFRInfo leaderAuditFRInfo) {
        fillFocuseDetailData(leaderAuditFRInfo.irEvent);
    }

    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by all four show methods, so each detail kind shows the same event header. A null
     * event leaves every view as it was, so text from an earlier call stays on screen.
     */
    public void fillFocuseDetailData(IrEventInfo irEventInfo){
        if(irEventInfo!=null){
            tvFocusTitle.setText(irEventInfo.typeName);
            tvFocusContent.setText(irEventInfo.eventBrief);
            tvDate.setText(irEventInfo.happenTime);
            tvContent.setText(irEventInfo.eventNum);
            tvMsgType.setText(irEventInfo.levelName);
            tvApplyPerson.setText(irEventInfo.happenTime);
            tvUnit.setText(irEventInfo.happenAddr);
        }
    }

}
