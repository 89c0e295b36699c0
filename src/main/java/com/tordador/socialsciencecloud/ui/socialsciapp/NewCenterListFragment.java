/*
 * Shows one paged news list, filtered by the type key from its arguments, inside a pull-to-refresh
 * layout. A refresh asks NewsListPresenter for page 1, and a load-more asks for the next page. The
 * state field records which request is in flight, so showNewsList knows whether to replace or
 * append data and hideProgress knows which indicator to close. Load-more stays off until a refresh
 * shows the server has more items than were loaded.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velroro.LazyLoadFragment;
import com.velroro.ui.widget.DividerItemDecoration;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.NewsListContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.info.NewsInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.NewsListPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.NewCenterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class NewCenterListFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, NewsListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private NewsListPresenter presenter;
    private String type;
    /**
     * Next page to request. It is set to 2 after each refresh and rises by one after each
     * load-more. For example, a refresh loads page 1 and sets page to 2, then a load-more fetches
     * page 2 and sets it to 3.
     */
    private int page;
    private int state;//0:刷新 1：加载

    NewCenterAdapter adapter;
    /**
     * The type goes into the arguments Bundle, which Android restores when the fragment is
     * recreated.
     */
    public static NewCenterListFragment newInstance(String type) {
        NewCenterListFragment fragment = new NewCenterListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_center_list, container, false);
        type = (String) this.getArguments().get("type");
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Skipped when the layout is not bound yet. Otherwise a delayed automatic refresh triggers
        // onRefresh.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(300, 1000, 1.5f);
        }

    }

    @Override
    protected void intView(View view) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.divider_item_data_holist_decoration)));
        recyclerview.setAdapter(adapter = new NewCenterAdapter(getActivity()));

        // Load-more starts disabled, and showNewsList enables it once the first page shows there
        // is more to fetch.
        refreshLayout.setEnableLoadMore(false);
        presenter = new NewsListPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.LOAD_MORE;
        presenter.listNews(page, 10, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.REFRESH;
        // A refresh always asks for page 1, whatever the value of page, with 10 items per page.
        presenter.listNews(1, 10, type);
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        // Closes the indicator that matches the request in flight.
        if (state == Constant.REFRESH) {
            refreshLayout.finishRefresh(200);
        } else if (state == Constant.LOAD_MORE) {
            refreshLayout.finishLoadMore(200);
        }
    }

    @Override
    public void showNewsList(PageInfo<NewsInfo> data) {
        if (state == Constant.REFRESH) {
            page = 2;
            adapter.loadData(data.list);
            refreshLayout.finishRefresh(200);
            // With count 25 and 10 items shown, load-more is turned on; with count 8 it stays off.
            if (adapter.getItemCount() < data.count) {//如果数据大于当前页条数就开启加载更多
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.LOAD_MORE) {
            page = page + 1;
            adapter.insertData(adapter.getItemCount(), data.list);
            // With count 25: the refresh shows 10 items, page 2 brings it to 20 and finishes
            // normally, and page 3 reaches 25, which ends load-more with the no-more-data state.
            if (adapter.getItemCount() >= data.count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(200);
            }
        }
    }
}
