/*
 * Message-center tab that lists message types. A pull-down, or the automatic refresh started in
 * initData, calls onRefresh, which asks MsgTypeListPresenter for the list. The presenter answers
 * through showListMsgType, which hands the page's entries to MessageCenterAdapter, and
 * hideProgress then closes the refresh header. Tapping a row opens the message-list route for that
 * row's msg_type.
 */
package com.tordador.socialsciencecloud.ui.msgcenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.MsgTypeListContract;
import com.tordador.socialsciencecloud.data.info.MsgTypeInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.MessageModel;
import com.tordador.socialsciencecloud.presenter.MsgTypeListPresenter;
import com.tordador.socialsciencecloud.ui.msgcenter.adapter.MessageCenterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MessageCenterFragment extends BaseFragment implements MsgTypeListContract.View, OnRefreshListener {
    public static String TAG = MessageCenterFragment.class.getName();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MessageCenterAdapter messageCenterAdapter;
    MsgTypeListPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_center, container, false);
    }

    @Override
    protected void initUI() {
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.ic_home_tab_msgc_add), null);
        // Load-more is off, so only the page returned by a single listMsgType call is ever shown.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager;
        // The manager is assigned inside the call so that its orientation can be set on the next
        // line.
        recyclerview.setLayoutManager(layoutManager = new LinearLayoutManager(getActivity()));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is kept in a field because both the click listener and showListMsgType use
        // it.
        recyclerview.setAdapter(messageCenterAdapter = new MessageCenterAdapter(getActivity()));
        messageCenterAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                ARouter.getInstance()
                        .build("/msgcenter/msglist")
                        .withString("type", messageCenterAdapter.getItem(position).msg_type)
                        .navigation();
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before autoRefresh runs, because the refresh it starts reaches
        // onRefresh, which calls presenter.listMsgType.
        presenter = new MsgTypeListPresenter(this, MessageModel.newInstance());
        addPresenter(presenter);
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {

    }

    @Override
    public void showListMsgType(PageInfo<MsgTypeInfo> data) {
        // data must not be null; only data.list is used.
        messageCenterAdapter.loadData(data.list);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.listMsgType();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Hooking into the base progress callback makes the refresh header close 200 ms after each
        // time the loading indicator is hidden.
        refreshLayout.finishRefresh(200);
    }
}
