/*
 * Shows a paged list of issues with pull-to-refresh and load-more. A refresh asks the presenter
 * for page 1 of 10 items, and a load-more asks for the current page. The state field records which
 * kind of request was last made, so showListIssueResult and hideProgress know whether to replace
 * or append data and which indicator to stop. Load-more stays disabled until a refresh shows that
 * the total count exceeds the loaded items. Tapping an item opens the detail route with that
 * item's id.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.LazyLoadFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.DividerItemDecoration;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ListIssueContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.info.IssueInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.ListIssuePresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.IssueListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class IssueListFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, ListIssueContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request on load-more. It is set to 2 after each refresh and incremented after
     * each appended page.
     */
    private int page;
    /**
     * Last request kind, either Constant.REFRESH or Constant.LOAD_MORE. It is set just before each
     * presenter call.
     */
    private int state;

    IssueListAdapter adapter;
    ListIssuePresenter presenter;

    public IssueListFragment() {
        // Required empty public constructor
    }

    public static IssueListFragment newInstance() {
        return new IssueListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_issue_list, container, false);
    }

    @Override
    protected void lazyLoad() {
        // The guard skips the call when the layout is not bound yet. autoRefresh plays the refresh
        // animation and calls onRefresh.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void intView(View view) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.divider_item_data_holist_decoration)));
        recyclerview.setAdapter(adapter = new IssueListAdapter(getActivity()));
        // Load-more is turned off until a refresh result shows more items exist.
        refreshLayout.setEnableLoadMore(false);
        presenter = new ListIssuePresenter(IssueListFragment.this, SSAppModel.newInstance());
        addPresenter(presenter);
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Passes the tapped item's id as the "id" string extra to the detail route.
                ARouter.getInstance()
                        .build("/socialsciapp/issuedetail")
                        .withString("id", adapter.getItem(position).id)
                        .navigation();
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void showListIssueResult(PageInfo<IssueInfo> data) {
        // Example with count 25: the refresh returns 10 items, and 10 < 25 enables load-more with
        // page 2. The next page brings 20 items, page becomes 3, and finishLoadMore runs. A final
        // page of 5 reaches 25 >= 25, which marks no more data.
        if (state == Constant.REFRESH) {
            page = 2;
            adapter.loadData(data.list);
            refreshLayout.finishRefresh(200);
            // This only ever enables load-more. A refresh whose items already cover the count
            // leaves the earlier setting unchanged.
            if (adapter.getItemCount() < data.count) {
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.LOAD_MORE) {
            page++;
            // New items are appended after the existing ones, so the list keeps server order
            // across pages.
            adapter.insertData(adapter.getItemCount(), data.list);
            if (adapter.getItemCount() >= data.count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(200);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.LOAD_MORE;
        // The page size of 10 must match the one in onRefresh, or the page numbers would skip or
        // repeat items.
        presenter.listIssue(page, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.REFRESH;
        // A refresh always restarts from page 1, and showListIssueResult then replaces the whole
        // adapter content.
        presenter.listIssue(1, 10);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops only the indicator that matches the last request kind, so an indicator that is
        // still shown gets closed.
        if (state == Constant.REFRESH) {
            refreshLayout.finishRefresh(200);
        } else if (state == Constant.LOAD_MORE) {
            refreshLayout.finishLoadMore(200);
        }
    }
}
