/*
 * One tab of the data-holist screen. It loads pages of DataHolistInfo for its type code through
 * DataHolistOfNewPresenter and lists them in a DataHolistiAdapter. It works in two modes held in
 * state. In normal mode a tap opens DataHolisticDetailActivity, and the result updates the tapped
 * row. A long press on an unstored row switches to operation mode: the llTaps bar appears, refresh
 * and load-more are disabled, and taps toggle selection. The bar can select all, cancel, or send
 * the selected ids for storage, and the success callback returns the fragment to normal mode.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.LazyLoadFragment;
import com.velroro.http.ResponseData;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.DividerItemDecoration;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.DataHolistOfNewContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.entity.DataHolistInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.DataHolistOfNewPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.DataHolistiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 动态的fragment
 */

public class DataHolistOfNewChildFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, DataHolistOfNewContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_taps)
    LinearLayout llTaps;

    private static final String ARG_TYPE = "type";
    /**
     * The category code sent with every list request; it stays null when the fragment was created
     * without arguments.
     */
    private String type;
    DataHolistOfNewPresenter presenter;
    DataHolistiAdapter adapter;

    /**
     * The next page number to request on load-more. A refresh always fetches page 1, so it resets
     * this to 2.
     */
    private int page;
    public static int OP_STATE = 0; //操作状态
    public static int COMMOM_STATE = 1; //普通状态
    /**
     * Kept per tab: a selection started in one tab leaves the others in normal state.
     */
    private int state = COMMOM_STATE;
    /**
     * Records whether the request in flight is a refresh or a load-more. hideProgress and
     * showDataHolistList use it to finish the right indicator and to decide between replacing and
     * appending rows.
     */
    private int loadState;
    /**
     * The position of the row whose detail screen was last opened; onActivityResult writes the
     * returned values into this row.
     */
    private int pos;

    /**
     * The type is stored in the arguments bundle so it survives when the system re-creates the
     * fragment; onCreate reads it back.
     */
    public static DataHolistOfNewChildFragment newInstance(String type) {
        DataHolistOfNewChildFragment fragment = new DataHolistOfNewChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(R.layout.fragment_data_holist_of_new_child, inflater, container, savedInstanceState);
        return laView;
    }


    @Override
    protected void lazyLoad() {
        // The view may not be bound yet when lazyLoad runs. autoRefresh calls onRefresh, which
        // loads page 1.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void intView(View laView) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.divider_item_data_holist_decoration)));
        // The adapter starts in normal mode, matching the initial value of state.
        recyclerview.setAdapter(adapter = new DataHolistiAdapter(getActivity(), COMMOM_STATE));
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // In normal mode the tapped position is saved before the detail screen opens, so
                // the result can be applied to that row.
                if (state == COMMOM_STATE) {
                    pos = position;
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), DataHolisticDetailActivity.class);
                    intent.putExtra("dataHolistInfo", adapter.getItem(pos));
                    // Request code 90 is matched again in onActivityResult.
                    startActivityForResult(intent, 90);
                } else if (state == OP_STATE) {
                    // Stored rows (isStorage == 1) cannot be toggled. notifyDataSetChanged redraws
                    // the rows so the new check state is shown.
                    if (adapter.getData().get(position).isStorage != 1) {
                        adapter.getData().get(position).isChecked = !adapter.getData().get(position).isChecked;
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onViewLongClick(View view, int position) {
                // Operation mode can start only from normal mode and only on an unstored row. The
                // pressed row itself is not checked.
                if (state == COMMOM_STATE && adapter.getItem(position).isStorage != 1) {
                    state = OP_STATE;
                    adapter.setState(state);
                    llTaps.setVisibility(View.VISIBLE);
                    // Refresh and load-more stay off while rows are selected, so the list cannot
                    // be replaced or extended until cancel or a successful storage turns them back
                    // on.
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });
        presenter = new DataHolistOfNewPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadState = Constant.LOAD_MORE;
        // Requests 10 items of the next page; after a refresh page is 2, so the first load-more
        // fetches the second page.
        presenter.listDataHolist(page, 10, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadState = Constant.REFRESH;
        // A refresh always asks for page 1 with the same page size of 10.
        presenter.listDataHolist(1, 10, type);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The indicator matching the current request is closed after a 200 ms delay.
        if (loadState == Constant.REFRESH) {
            refreshLayout.finishRefresh(200);
        } else if (loadState == Constant.LOAD_MORE) {
            refreshLayout.finishLoadMore(200);
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_cancel, R.id.tv_storage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Select-all marks every loaded row as checked.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).isChecked = true;
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_cancel:
                // Cancel leaves operation mode: it hides the bar, resets both states, clears every
                // check and turns refresh and load-more back on.
                llTaps.setVisibility(View.GONE);
                state = COMMOM_STATE;
                adapter.setState(state);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).isChecked = false;
                }
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                break;
            case R.id.tv_storage:
                // Builds a comma-separated id list from the checked rows. For ids 5 and 9 the
                // buffer holds "5,9,", and the trailing comma is cut to send "5,9". If nothing is
                // checked, an error is shown and no request is sent.
                StringBuffer ids = new StringBuffer();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).isChecked) {
                        ids.append(adapter.getItem(i).id + ",");
                    }
                }
                if (TextUtils.isEmpty(ids)) {
                    showError("请先选择入库数据");
                    return;
                }
                presenter.dataHoliStorage(ids.substring(0, ids.length() - 1));
                break;
        }
    }

    @Override
    public void showDataHolistList(PageInfo<DataHolistInfo> data) {
        if (loadState == Constant.REFRESH) {
            // Page 1 has just been loaded, so the next load-more asks for page 2.
            page = 2;
            adapter.loadData(data.list);
            refreshLayout.finishRefresh(200);
            // Load-more is enabled only while fewer rows are shown than the server's total, for
            // example 10 of 25.
            if (adapter.getItemCount() < data.count) {
                refreshLayout.setEnableLoadMore(true);
            }
            state = COMMOM_STATE;
        } else if (loadState == Constant.LOAD_MORE) {
            // Moves on to the next page, for example from 2 to 3. Once the shown rows reach the
            // total, for example 30 >= 25, the footer reports that there is no more data.
            page++;
            adapter.insertData(adapter.getItemCount(), data.list);
            if (adapter.getItemCount() >= data.count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(200);
            }
        }
    }

    @Override
    public void showDataHoliStorage(ResponseData data) {
        // Storage succeeded, so the checked rows become stored and can no longer be toggled or
        // start operation mode. The same reset as cancel then follows.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isChecked) {
                adapter.getData().get(i).isStorage = 1;
            }
        }
        llTaps.setVisibility(View.GONE);
        state = COMMOM_STATE;
        adapter.setState(state);
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).isChecked = false;
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 90 is handled; the LEVEL and KEYWORDS extras are written
        // into the row saved in pos.
        if (resultCode == Activity.RESULT_OK && requestCode == 90) {
            adapter.getItem(pos).newsGrade = data.getStringExtra("LEVEL");
            adapter.getItem(pos).newsKeyword = data.getStringExtra("KEYWORDS");
            adapter.notifyDataSetChanged();
        }
    }
}
