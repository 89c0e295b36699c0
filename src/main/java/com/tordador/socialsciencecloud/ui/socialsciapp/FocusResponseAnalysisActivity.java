/*
 * A four-tab screen. A ViewPager holds the survey, trend, channel and analysis fragments, and a
 * SlidingTabLayout shows their titles.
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

@Route(path = "/socialsciapp/analysis")
public class FocusResponseAnalysisActivity extends BaseActivity {

    /**
     * The back arrow; its drawable is set in initUI and a click finishes the activity.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.stl_data)
    SlidingTabLayout stlData;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Four tab titles, listed in the same order as the fragments added in initUI.
     */
    private String[] titleArray = {"概况","趋势","渠道","分析"};
    private List<String> titleList;
    private BaseFragStatePagerAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_response_analysis);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left),
                null, null, null);

        // The fixed-size list view over titleArray is passed to the pager adapter together with
        // the fragment list.
        titleList = Arrays.asList(titleArray);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(FocusResponseSurveyFragment.newInstance());
        fragmentList.add(FocusResponseTrendFragment.newInstance());
        fragmentList.add(FocusResponseChannelFragment.newInstance());
        fragmentList.add(FocusResponseAnalysisFragment.newInstance());

        fragmentAdapter = new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpContent.setAdapter(fragmentAdapter);
        // The pager has its adapter before it is given to the tab layout, which builds its tabs
        // from that adapter.
        stlData.setViewPager(vpContent);
    }

    /**
     * Nothing is loaded here; each tab fragment builds its own content.
     */
    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
