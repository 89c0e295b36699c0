/*
 * Shows six news tabs, each a NewCenterListFragment created with its own type key. The tabs are
 * placed in a ViewPager under a SlidingTabLayout, and a back button closes the screen.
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

@Route(path = "/socialsciapp/newcenterlist")
public class NewCenterListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.stl_data)
    SlidingTabLayout stlData;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Parallel arrays: typeArray[i] is the key for the tab titled titleArray[i]. The loop runs
     * over titleArray.length, so both arrays must keep the same length.
     */
    private String[] typeArray = {"skyw","tzgg","zkdt","zjsd","cgtj","xshd"};
    private String[] titleArray = {"社科要闻","通知公告","智库动态","专家视点","成果推荐","学术活动"};

    private List<String> titleList;
    private BaseFragStatePagerAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_center_list);
    }

    @Override
    protected void initUI() {

        // Puts a left-arrow icon on the back button, which finishes the activity when clicked.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        titleList = Arrays.asList(titleArray);
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titleArray.length; i++) {
            fragmentList.add(NewCenterListFragment.newInstance(typeArray[i]));
        }

        fragmentAdapter = new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpContent.setAdapter(fragmentAdapter);
        // The tab strip is bound after the adapter is set, because it reads the pages and titles
        // from the ViewPager's adapter.
        stlData.setViewPager(vpContent);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
