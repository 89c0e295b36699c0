/*
 * A screen that hosts the data list fragment under a title bar with a back arrow on the left and a
 * search icon on the right. Only the back arrow has a click handler here, and it closes the
 * screen.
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

/**
 * 数据列表
 */
@Route(path = "/socialsciapp/dataholisticlist")
public class DataHolisticListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_holistic_list);
    }

    @Override
    protected void initUI() {
        // Both icons are set in code as left-hand drawables of the title bar's text views, so the
        // layout needs no images for them.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_home_tab_ssa_search), null, null, null);
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        // The list itself is DataHolistiOfNewFragment. This screen only hosts it in fl_relcontent;
        // a recreated screen (after a rotation) gets it back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_relcontent) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl_relcontent, DataHolistiOfNewFragment.newInstance()).commit();
    }

    /**
     * Nothing to load, because the hosted fragment fetches its own data.
     */
    @Override
    protected void initData() {

    }

    /**
     * Closing the screen also removes the hosted list fragment with it.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
