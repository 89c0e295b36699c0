/*
 * Builds the home screen as one vertical list of mixed entries. A fixed grid of menu items, taken
 * from SocialScienceAppCache, is shown as soon as data is initialised. Each refresh calls the
 * presenter's ssAppIndex, and its result is rebuilt in showSsAppIndexResult: an optional banner at
 * the top, then the grid, then each non-empty section as a header followed by its items. The
 * adapter holds entityList itself, so the list is changed in place and the adapter is told to
 * redraw. Only pull-to-refresh is offered, since load-more is disabled.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseFragment;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.SocialScienceAppContract;
import com.tordador.socialsciencecloud.data.cache.SocialScienceAppCache;
import com.tordador.socialsciencecloud.data.entity.BannerEntity;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.data.entity.GridItemEntity;
import com.tordador.socialsciencecloud.data.entity.MarkEntity;
import com.tordador.socialsciencecloud.data.info.SocialScienceAppInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.SocialScienceAppPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.SocialSciAppAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SocialScienceFragment extends BaseFragment implements SocialScienceAppContract.View{

    public static String TAG=SocialScienceFragment.class.getName();
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_data)
    RecyclerView rlData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The one list behind the adapter; it is rebuilt in place on every index result rather than
     * replaced.
     */
    List<BaseEntity> entityList=new ArrayList<>();
    SocialSciAppAdapter appAdapter;
    SocialScienceAppPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_science, container, false);
    }

    @Override
    protected void initUI() {

        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.ic_home_tab_ssa_search), null);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlData.setLayoutManager(linearLayoutManager);
        // The index comes back as a single response, so there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the whole index; presenter is set in initData before the first refresh
                // starts.
                presenter.ssAppIndex();
            }
        });
    }

    @Override
    protected void initData() {

        // The adapter is created with the grid already in the list, so the menu shows before the
        // first response arrives.
        rlData.setAdapter(appAdapter=new SocialSciAppAdapter(getActivity(),entityList));

        //首页固定菜单项
        GridItemEntity gridItemEntity=new GridItemEntity(SocialScienceAppCache.tabSSAEntityList);
        entityList.add(gridItemEntity);
        appAdapter.setItems(entityList);

        presenter=new SocialScienceAppPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);

        // Fires the refresh listener, which calls presenter.ssAppIndex.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
    }

    @Override
    public void showSsAppIndexResult(List<SocialScienceAppInfo> data) {
        // The grid is added again first, so it stays with or without a "loopImgs" block.
        entityList.clear();
        //首页固定菜单项
        GridItemEntity gridItemEntity=new GridItemEntity(SocialScienceAppCache.tabSSAEntityList);
        entityList.add(gridItemEntity);
        for (int i=0;i<data.size();i++){
            // A "loopImgs" block becomes a banner built from its list; every other block becomes a
            // content section.
            if (TextUtils.equals(data.get(i).type,"loopImgs")){//轮播图模块
                BannerEntity bannerEntity = new BannerEntity();
                bannerEntity.itemList = data.get(i).list;
                // The banner always goes to the top, just above the grid. Example: [loopImgs, A
                // with 2 items] gives banner, grid, header A, a1, a2, wherever loopImgs comes.
                entityList.add(0,bannerEntity);
                appAdapter.setItems(entityList);
            }else { //首页内容模块
                // A section with a null or empty list is skipped entirely, header included.
                if (data.get(i).list!=null&&!data.get(i).list.isEmpty()){
                    // The section name becomes a header entry, followed directly by the section's
                    // own items.
                    entityList.add(new MarkEntity(data.get(i).name));
                    entityList.addAll(data.get(i).list);
                }
            }
        }
        // A single full redraw after the rebuild, since entries were inserted at several
        // positions.
        appAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ends the pull-to-refresh animation each time progress is hidden.
        refreshLayout.finishRefresh();
    }
}
