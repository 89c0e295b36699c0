/*
 * A pull-to-refresh list of demands for one type, fetched in pages of 10 through
 * ListDemandPresenter. A refresh always asks for page 1 and replaces the rows, while load more
 * asks for the stored page and appends. The state field records which of the two is in flight, so
 * that hideProgress and showListDemandResult finish the matching indicator. Tapping a row opens
 * the demand detail route with that row's id.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.LazyLoadFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.DividerItemDecoration;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ListDemandContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.info.DemandInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.ListDemandPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.DemandListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 需求列表Fragment
 */
public class DemandListFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, ListDemandContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Taken from the "type" argument in onCreate; null if the fragment was created without
     * arguments.
     */
    private String type;
    /**
     * The next page that load more will request. It is 0 until the first refresh sets it to 2, and
     * load more stays disabled until then.
     */
    private int page;
    // 0: refresh, 1: load more
    private int state;

    DemandListAdapter adapter;
    ListDemandPresenter presenter;

    public DemandListFragment() {
    }

    /**
     * The type goes into the arguments Bundle rather than a field, so it survives the fragment
     * being recreated and is read back in onCreate.
     */
    public static DemandListFragment newInstance(String type) {
        final DemandListFragment f = new DemandListFragment();

        final Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demand_list, container, false);
    }

    @Override
    protected void lazyLoad() {
        // The null check skips the call while the views are not bound yet. autoRefresh shows the
        // header and triggers onRefresh, which sends the first request.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void intView(View view) {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.divider_item_data_holist_decoration)));
        recyclerview.setAdapter(adapter = new DemandListAdapter(getActivity()));

        // Load more is off until a refresh result shows that the server holds more rows than were
        // loaded.
        refreshLayout.setEnableLoadMore(false);

        presenter = new ListDemandPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);

        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                // The row's id is the only thing passed on, so the detail screen loads the demand
                // itself.
                ARouter.getInstance()
                        .build("/socialsciapp/demanddetail")
                        .withString("id", adapter.getItem(position).id)
                        .navigation();
            }

            @Override
            public void onViewLongClick(View v, int position) {

            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.LOAD_MORE;
        // Requests the page stored by the last result, 10 rows at a time.
        presenter.listDemand(page, 10, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.REFRESH;
        // A refresh always starts again at page 1, whatever has been loaded before.
        presenter.listDemand(1, 10, type);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Called when a request ends, including on failure, so the spinner that matches the
        // pending request is closed after 200 ms.
        if (state == Constant.REFRESH) {
            refreshLayout.finishRefresh(200);
        } else if (state == Constant.LOAD_MORE) {
            refreshLayout.finishLoadMore(200);
        }
    }

    @Override
    public void showListDemandResult(PageInfo<DemandInfo> data) {
        if (state == Constant.REFRESH) {
            // Page 1 has just been loaded, so the next load more asks for page 2.
            page = 2;
            adapter.loadData(data.list);
            refreshLayout.finishRefresh(200);
            // Example: a count of 25 with 10 rows loaded turns load more on.
            if (adapter.getItemCount() < data.count) {
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (state == Constant.LOAD_MORE) {
            // Example with a count of 25: the page 2 result gives 20 rows, which is below 25, so
            // page becomes 3. The page 3 result gives 25 rows, which ends loading with no more
            // data.
            page = page + 1;
            adapter.insertData(adapter.getItemCount(), data.list);
            if (adapter.getItemCount() >= data.count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(200);
            }
        }
    }
}
