/*
 * A tabbed screen with three pages under one sliding tab strip. The first two pages are
 * DemandListFragment instances filtered by type "1" and type "2", and the third is
 * IssueListFragment. The titles and fragments are matched by position, so both must be kept in the
 * same order.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.tordador.socialsciencecloud.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 需求列表
 */
@Route(path = "/socialsciapp/demandlist")
public class DemandListActivity extends BaseActivity {

    /**
     * Index-aligned with the fragments built in initUI; adding or reordering a tab means changing
     * both lists together.
     */
    private String[] titleArray = {"个人需求", "单位需求", "课题信息"};
    private List<String> titleList;
    private BaseFragStatePagerAdapter fragmentAdapter;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.stl_data)
    SlidingTabLayout stlData;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_list);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_home_tab_ssa_search), null, null, null);
        titleList = Arrays.asList(titleArray);
        List<Fragment> fragmentList = new ArrayList<>();
        // The type string travels through the fragment's arguments and is sent unchanged as the
        // filter of every listDemand request on that tab.
        fragmentList.add(DemandListFragment.newInstance("1"));
        fragmentList.add(DemandListFragment.newInstance("2"));
        fragmentList.add(IssueListFragment.newInstance());
        // A state pager adapter built on the support fragment manager, so off-screen pages can be
        // destroyed and rebuilt from saved state.
        fragmentAdapter = new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpContent.setAdapter(fragmentAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // before this call.
        stlData.setViewPager(vpContent);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the back arrow is bound; the search icon set in initUI has no handler on this screen.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
