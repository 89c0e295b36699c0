/*
 * Shows the data-holist screen as a sliding tab strip over a ViewPager, with one
 * DataHolistOfNewChildFragment per category. initData asks DistinctListPresenter for the
 * EVENT_TYPE list. When showDataHolistList receives it, each entry's name becomes a tab title and
 * its code the child fragment's type, both at the same index.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velroro.BaseFragment;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.DistinctListContract;
import com.tordador.socialsciencecloud.data.info.DistinctInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.DistinctListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版数据全息
 */

public class DataHolistiOfNewFragment extends BaseFragment implements DistinctListContract.View {

    private BaseFragStatePagerAdapter fragmentAdapter;

    @BindView(R.id.stl_data)
    SlidingTabLayout stlData;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private DistinctListPresenter distinctListPresenter;

    public static DataHolistiOfNewFragment newInstance() {
        return new DataHolistiOfNewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_holisti_of_new, container, false);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        distinctListPresenter = new DistinctListPresenter(this, SSAppModel.newInstance());
        addPresenter(distinctListPresenter);
        // Sent once, when data is first loaded; the tabs exist only after this response arrives.
        distinctListPresenter.listDataHolist("EVENT_TYPE");
    }

    @Override
    public void showDataHolistList(PageInfo<DistinctInfo> data) {
        List<String> typeNames = new ArrayList<>();
        for (int i = 0; i < data.list.size(); i++) {
            typeNames.add(data.list.get(i).name);
        }

        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < typeNames.size(); i++) {
            // Both loops run over the same data.list, so fragment i and title i always describe
            // the same entry.
            fragmentList.add(DataHolistOfNewChildFragment.newInstance(data.list.get(i).code));
        }

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        fragmentAdapter = new BaseFragStatePagerAdapter(this.getChildFragmentManager(), fragmentList, typeNames);

        vpContent.setAdapter(fragmentAdapter);
        // SlidingTabLayout reads its titles from the pager's adapter, so the adapter has to be set
        // first.
        stlData.setViewPager(vpContent);
    }
}
