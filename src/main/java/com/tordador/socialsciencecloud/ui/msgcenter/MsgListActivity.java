/*
 * Pages through messages of one type, given by the "type" extra, in a pull-to-refresh list.
 * Refresh and load-more both ask MsgListPresenter for pages of 10. The field state records which
 * of the two is in flight, so showListMsg and hideProgress know whether to replace or append items
 * and which indicator to stop. The field page holds the next page number to request.
 */
package com.tordador.socialsciencecloud.ui.msgcenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.MsgListContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.info.MsgDetailInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.MessageModel;
import com.tordador.socialsciencecloud.presenter.MsgListPresenter;
import com.tordador.socialsciencecloud.ui.msgcenter.adapter.MessageListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 某一类型的消息列表
 */
@Route(path = "/msgcenter/msglist")
public class MsgListActivity extends BaseActivity implements MsgListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private MessageListAdapter adapter;
    private MsgListPresenter presenter;
    private String type;
    private int state; // 0 刷新，1 加载更多
    /**
     * This is the next page to request on load-more. It is set to 2 after each refresh and goes up
     * by one after each appended page.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
    }

    @Override
    protected void initUI() {
        type = getIntent().getStringExtra("type");
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a refresh shows that the server holds more items than were
        // loaded.
        refreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new MessageListAdapter(this));
    }

    @Override
    protected void initData() {
        presenter = new MsgListPresenter(this, MessageModel.newInstance());
        addPresenter(presenter);
        // autoRefresh fires onRefresh, so the first page is fetched through the same path as a
        // manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.REFRESH;
        presenter.listMsg(1, 10, type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.LOAD_MORE;
        presenter.listMsg(page, 10, type);
    }

    @Override
    public void showListMsg(PageInfo<MsgDetailInfo> data) {
        // Example with count 25: refresh loads 10 items, enables load-more and sets page to 2.
        // Load-more then brings the total to 20 and sets page to 3. The next load-more reaches 25,
        // which equals count, so no more data is signalled.
        if (state == Constant.REFRESH) {
            page = 2;
            adapter.loadData(data.list);
            refreshLayout.finishRefresh(200);
            // If the first page already covers count, load-more is left unchanged.
            if (adapter.getItemCount() < data.count) {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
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
    public void hideProgress() {
        super.hideProgress();
        // Stops the indicator that matches state, so finishRefresh can run both here and in
        // showListMsg for the same request.
        if (state == Constant.REFRESH) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore(200);
        }
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
