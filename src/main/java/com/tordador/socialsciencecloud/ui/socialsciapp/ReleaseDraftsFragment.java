/*
 * Shows the user's saved drafts in a paged list with pull-to-refresh and load-more, and lets each
 * row be deleted or opened for editing. A pull or load-more sets state and asks the presenter for
 * a page. The presenter's answer comes back through showListDrafts, which uses state to either
 * replace the list or append to it, and uses page to track the next page to fetch. A delete stores
 * the row position in deletePosition, and showDeleteDraftResult later removes that row and reloads
 * from page 1. Opening a draft switches the host activity to another tab and posts an event
 * carrying the draft id.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velroro.BaseFragment;
import com.velroro.http.ResponseData;
import com.velroro.ui.BaseRecyclerAdapter;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.DraftsManagerContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.event.DetailDemandEvent;
import com.tordador.socialsciencecloud.data.event.DetailIssueEvent;
import com.tordador.socialsciencecloud.data.info.DraftsManagerInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.DraftsManagerPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.ReleaseDraftsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both as the presenter's view callback and as the listener for refresh and load-more
 * gestures.
 */
public class ReleaseDraftsFragment extends BaseFragment implements DraftsManagerContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    DraftsManagerPresenter presenter;
    ReleaseDraftsAdapter adapter;

    /**
     * Holds which kind of request is in flight, Constant.REFRESH or Constant.LOAD_MORE;
     * showListDrafts and hideProgress read it to choose which indicator to close.
     */
    private int state;
    /**
     * The next page number to request on load-more; it is reset to 2 after a refresh because page
     * 1 is then loaded, and it goes up by one after each append.
     */
    private int page;
    /**
     * The adapter position of the row whose delete request is pending, read when the result
     * arrives.
     */
    private int deletePosition;



    public static ReleaseDraftsFragment newInstance() {
        ReleaseDraftsFragment fragment = new ReleaseDraftsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ReleaseDraftsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_release_drafts, container, false);
    }

    @Override
    protected void initUI() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until the first page shows that the server holds more items than
        // were loaded.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter = new ReleaseDraftsAdapter(getActivity()));
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, final int position) {
                if (view.getId() == R.id.tv_del) {
                    // While a delete is pending, a second one is refused, so deletePosition keeps
                    // pointing at the row that the first result will remove.
                    if (presenter.isDelete) {
                        showError("操作进行中");
                    } else {
                        deletePosition =  position;
                        presenter.deleteDraft(adapter.getItem(position).id, adapter.getItem(position).type);
                    }
                } else if (view.getId() == R.id.rl_content) {
                    // A "subject" draft switches the host to tab 1 and posts a DetailIssueEvent,
                    // and any other type switches to tab 0 and posts a DetailDemandEvent;
                    // getActivity() is null once the fragment is detached, so the null check skips
                    // both steps then.
                    if (TextUtils.equals(adapter.getItem(position).type, "subject")) {
                        DemandReleaseActivity demandReleaseActivity = (DemandReleaseActivity) getActivity();
                        if (demandReleaseActivity != null) {
                            demandReleaseActivity.showFragment(1);
                            EventBus.getDefault().post(new DetailIssueEvent(adapter.getItem(position).id));
                        }
                    } else {
                        DemandReleaseActivity demandReleaseActivity = (DemandReleaseActivity) getActivity();
                        if (demandReleaseActivity != null) {
                            demandReleaseActivity.showFragment(0);
                            EventBus.getDefault().post(new DetailDemandEvent(adapter.getItem(position).id));
                        }
                    }
                }
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is created before autoRefresh because the refresh callback calls
        // presenter.listDrafts.
        presenter = new DraftsManagerPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        // Starts the refresh animation after a 300 ms delay, which fires onRefresh and loads page
        // 1.
        refreshLayout.autoRefresh(300, 1000, 1.5f);
    }


    @Override
    public void showListDrafts(PageInfo<DraftsManagerInfo> data) {
        // Example with count 25 and pages of 10: the refresh shows 10, and since 10 < 25 load-more
        // is enabled and page becomes 2; a load-more brings 20 items and page 3; the next brings
        // 25, and 25 >= 25 ends loading with "no more data".
        if (state == Constant.REFRESH) {
            page = 2;
            adapter.loadData(data.list);
            refreshLayout.finishRefresh(200);
            // If the first page already holds every item, load-more stays disabled.
            if(adapter.getItemCount()<data.count){
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.LOAD_MORE) {
            page++;
            // New items go at the end, at index getItemCount().
            adapter.insertData(adapter.getItemCount(), data.list);
            if (adapter.getItemCount() >= data.count) {
                // Marks the footer as finished for good, so later pulls up do not request further
                // pages.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else{
                refreshLayout.finishLoadMore(200);
            }
        }
    }

    @Override
    public void showDeleteDraftResult(ResponseData data) {
        // Relies on deletePosition as captured when the delete was started. The server's pages
        // then shift by one, so the list is loaded again from page 1.
        adapter.removeData(deletePosition);
        // Fires onRefresh, which sets state to REFRESH and fetches page 1 again.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Closes only the indicator that matches the current request type.
        if (state == Constant.REFRESH) {
            refreshLayout.finishRefresh(200);
        } else if (state == Constant.LOAD_MORE) {
            refreshLayout.finishLoadMore(200);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.LOAD_MORE;
        // Asks for the next unloaded page, 10 items per page, the same size used by refresh.
        presenter.listDrafts(page, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.REFRESH;
        // A refresh always starts over from page 1.
        presenter.listDrafts(1, 10);
    }
}
