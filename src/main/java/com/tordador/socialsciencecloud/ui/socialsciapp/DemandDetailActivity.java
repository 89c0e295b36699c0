/*
 * Shows one demand's details. initData asks DemandDetailPresenter for the record by the "id"
 * extra, and showDemandDetail fills the title, a multi-line summary and the explanation text. The
 * back arrow closes the screen.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.DemandDetailContract;
import com.tordador.socialsciencecloud.data.info.DemandDetailInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.DemandDetailPresenter;

/**
 * 需求详情
 */
@Route(path = "/socialsciapp/demanddetail")
public class DemandDetailActivity extends BaseActivity implements DemandDetailContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Created in initData and passed to addPresenter before the detail request is made.
     */
    DemandDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_detail);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
    }

    @Override
    protected void initData() {
        presenter = new DemandDetailPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        // The route's extra "id" is put by ARouter's withString.
        presenter.viewDemandDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void showDemandDetail(DemandDetailInfo data) {
        // A null response or a missing requirement leaves the views as laid out, and no error is
        // shown.
        if (data != null && data.requirement != null) {
            DemandDetailInfo.Demand d = data.requirement;
            tvTitle.setText(d.requirementTitle);
            // The fields are joined by plain string concatenation, so a null field appears as the
            // text "null". The view and response counts share the last line, separated by two
            // spaces.
            tvInfo.setText("需求领域：" + d.requirementTerritory + "\n需求类型：" + d.requirementType
                    + "\n截止时间：" + d.deadlineTime + "\n积分：" + d.paymentPoints + "\n佣金：" + d.paymentAmount
                    + "\n发布人：" + d.createUser + "\n发布时间：" + d.publishTime
                    + "\n浏览：" + d.viewCount + "  回应：" + d.responseCount);
            // The explanation is set as plain text and is not parsed as HTML.
            tvContent.setText(d.requirementExplain);
        }
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
