/*
 * Shows the user's published items in a paged list with pull-to-refresh and load-more, and lets
 * each one be withdrawn or opened in a detail screen. A gesture sets state and asks the presenter
 * for a page. The presenter calls back showListReleaseManage, which replaces or appends rows
 * depending on state and moves page forward. A cancel stores the row position in cancelPosition,
 * and showCancelPublishResult removes that row and reloads from page 1. Tapping anywhere else on a
 * row routes by the item's type to the issue or the demand detail screen, passing its id.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseFragment;
import com.velroro.http.ResponseData;
import com.velroro.ui.BaseRecyclerAdapter;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ReleaseManageContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.ReleaseManagerInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.ReleaseManagePresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.ReleaseManageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ReleaseManageFragment extends BaseFragment implements ReleaseManageContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    ReleaseManagePresenter presenter;
    ReleaseManageAdapter adapter;

    /**
     * Either Constant.REFRESH or Constant.LOAD_MORE, set by the last gesture; the list callback
     * and hideProgress branch on it.
     */
    private int state;
    /**
     * The next page to fetch on load-more: 2 right after a refresh, then one higher after each
     * appended page.
     */
    private int page;
    /**
     * The position of the row whose cancel request is pending, used when its result comes back.
     */
    private int cancelPosition;

    public static ReleaseManageFragment newInstance() {
        ReleaseManageFragment fragment = new ReleaseManageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ReleaseManageFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_release_manage, container, false);
    }

    @Override
    protected void initUI() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is enabled only once a refresh shows that more items exist than were loaded.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter = new ReleaseManageAdapter(getActivity()));
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, final int position) {
                if (view.getId() == R.id.tv_del) {
                    // Refuses a new cancel while one is in progress, so cancelPosition still
                    // matches the pending request.
                    if (presenter.isCancel) {
                        showError("操作进行中");
                    } else {
                        cancelPosition =  position;
                        presenter.cancelPublish(adapter.getItem(position).id, adapter.getItem(position).type);
                    }
                } else {
                    // Any click that is not on the cancel view opens details: "subject" goes to
                    // the issue route, "require" to the demand route, and any other type does
                    // nothing.
                    if (TextUtils.equals(adapter.getItem(position).type,"subject")) {
                        ARouter.getInstance().
                                build("/socialsciapp/issuedetail").
                                withString("id",adapter.getItem(position).id).navigation();
                    } else if (TextUtils.equals(adapter.getItem(position).type,"require")) {
                        ARouter.getInstance().
                                build("/socialsciapp/demanddetail").
                                withString("id",adapter.getItem(position).id).navigation();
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
        // The presenter must exist before autoRefresh, since onRefresh calls it.
        presenter = new ReleaseManagePresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
        // Triggers onRefresh after 300 ms, so the first page loads when the fragment opens.
        refreshLayout.autoRefresh(300, 1000, 1.5f);
    }


    @Override
    public void showListReleaseManage(PageInfo<ReleaseManagerInfo> data) {
        // Example with count 12: the refresh shows 10, 10 < 12 enables load-more and sets page to
        // 2; the next load-more appends 2 items, making 12 >= 12, so the footer reports no more
        // data.
        if (state == Constant.REFRESH) {
            page = 2;
            adapter.loadData(data.list);
            refreshLayout.finishRefresh(200);
            if(adapter.getItemCount()<data.count){
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.LOAD_MORE) {
            page++;
            // Appends at the current end of the list.
            adapter.insertData(adapter.getItemCount(), data.list);
            if (adapter.getItemCount() >= data.count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else{
                refreshLayout.finishLoadMore(200);
            }
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Closes the indicator that matches the request kind stored in state.
        if (state == Constant.REFRESH) {
            refreshLayout.finishRefresh(200);
        } else if (state == Constant.LOAD_MORE) {
            refreshLayout.finishLoadMore(200);
        }
    }

    @Override
    public void showCancelPublishResult(ResponseData data) {
        adapter.removeData(cancelPosition);
        // The server's pages shift by one, so the list is loaded again from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.LOAD_MORE;
        // Fetches the next page with 10 items per page.
        presenter.listReleaseManage(page, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.REFRESH;
        // A refresh always fetches page 1, and the list callback then resets page to 2.
        presenter.listReleaseManage(1, 10);
    }
}
