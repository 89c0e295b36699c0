/*
 * Builds a tabbed list of focus-response categories. initUI creates the presenter and requests the
 * types. showFosusReponseTypes then turns the returned page of DistinctInfo into one tab per
 * entry. Each tab takes the entry's name as its title, and its page is a FocusResponseListFragment
 * made with that entry's type, so tab i and page i come from the same list element.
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
import com.tordador.socialsciencecloud.contract.ListFocusResponseTypeContract;
import com.tordador.socialsciencecloud.data.info.DistinctInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.ListFocusResponseTypePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens can open it by the path string alone.
 */
@Route(path = "/socialsciapp/focusresponselist")
public class FocusResponseListActivity extends BaseActivity implements ListFocusResponseTypeContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.stl_data)
    SlidingTabLayout stlData;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private BaseFragStatePagerAdapter fragmentAdapter;
    private ListFocusResponseTypePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_response_list);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        presenter = new ListFocusResponseTypePresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        // The request starts as soon as the views are set up, which leaves initData with nothing
        // to do.
        presenter.listFosusReponseType();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showFosusReponseTypes(PageInfo<DistinctInfo> distinctInfoPageInfo) {
        List<String> tabsList = new ArrayList<>();
        int i=0;
        // Both loops cover the same count, because tabsList gets exactly one name per list entry,
        // so get(i) in the second loop stays in range. An empty list gives no tabs and no pages.
        for (i=0;i<distinctInfoPageInfo.list.size();i++){
            tabsList.add(distinctInfoPageInfo.list.get(i).name);
        }
        List<Fragment> fragmentList = new ArrayList<>();
        for (i=0;i<tabsList.size();i++){
            fragmentList.add(FocusResponseListFragment.newInstance(distinctInfoPageInfo.list.get(i).type));
        }
        fragmentAdapter = new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, tabsList);
        vpContent.setAdapter(fragmentAdapter);

        // Bound after setAdapter so the tab strip can take its titles and count from the pager's
        // adapter.
        stlData.setViewPager(vpContent);
    }
}
