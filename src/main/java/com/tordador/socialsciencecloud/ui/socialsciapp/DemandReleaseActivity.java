/*
 * A release screen with four tabs, ordered to match titleArray: DemandReleaseFragment,
 * IssueReleaseFragment, ReleaseManageFragment and ReleaseDraftsFragment. They sit in one ViewPager
 * under a sliding tab strip. showFragment lets other code switch tabs by position, so the tab
 * order is part of its contract.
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
 * 需求发布
 */
@Route(path = "/socialsciapp/demandrelease")
public class DemandReleaseActivity extends BaseActivity {

    /**
     * Index-aligned with the fragment list, so the positions used by showFragment are 0 to 3 in
     * this order.
     */
    private String[] titleArray = {"需求发布", "课题发布", "发布管理", "草稿箱"};
    private List<String> titleList;
    private BaseFragStatePagerAdapter fragmentAdapter;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.stl_data)
    SlidingTabLayout stlData;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_release);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        titleList = Arrays.asList(titleArray);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(DemandReleaseFragment.newInstance());
        fragmentList.add(IssueReleaseFragment.newInstance());
        fragmentList.add(ReleaseManageFragment.newInstance());
        fragmentList.add(ReleaseDraftsFragment.newInstance());
        // The titles passed here are what the tab strip shows for each page.
        fragmentAdapter = new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpContent.setAdapter(fragmentAdapter);
        // Connected after setAdapter, because the tab strip reads its tabs from the pager's
        // adapter.
        stlData.setViewPager(vpContent);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Public so that code holding this activity can switch tabs. ViewPager clamps an out-of-range
     * index to the first or last page, e.g. 7 selects the drafts tab.
     */
    public void showFragment(int index) {
        vpContent.setCurrentItem(index);
    }
}
