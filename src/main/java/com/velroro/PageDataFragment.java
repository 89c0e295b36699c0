/*
 * Abstract list fragment with pull-to-refresh and paged load-more. A refresh or load-more gesture
 * records which one is running and calls the subclass's listData, which fetches a page and passes
 * it back through showData. showData replaces or appends the adapter's rows according to that
 * state. It then stops the matching animation, compares the row count with the total to turn
 * load-more on or mark the end of the data, and calls the subclass's finish hook.
 */
package com.velroro;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroro.ui.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 *
 * 已经实现分页刷新、加载功能
 *
 * <T> 列表数据类型
 */
public abstract class PageDataFragment<T> extends BaseFragment implements OnRefreshLoadMoreListener {
    public static final int REFRESH = 0;  //刷新状态
    public static final int LOAD_MORE = 1;  //加载更多状态

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerview;
    protected int page;  //当前页码

    /**
     * Starts at 0, the same value as REFRESH, and only the two gesture callbacks set it; showData
     * and hideProgress branch on it.
     */
    private int state;   //页面当前状态

    /**
     * Not assigned here; a subclass in this package must set it before showData runs.
     */
    BaseRecyclerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_page_data, container, false);
    }

    @Override
    protected void initUI() {
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        recyclerview = getView().findViewById(R.id.recyclerview);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Stays off until a refresh shows fewer rows than the total.
        refreshLayout.setEnableLoadMore(false);//初始禁用加载更多
    }

    @Override
    protected void initData() {
        // Starts the first load by running the refresh callback together with its animation.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = LOAD_MORE;
        listData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = REFRESH;
        listData();
    }

    /**
     * 调用此方法之前执行listData方法
     * @param data   显示的list数据
     * @param total  list数据总数
     */
    protected void showData(List<T> data, int total){
        if (state == REFRESH) {
            showRefreshData(data, total);
            finishRefreshSuccessful();
        } else if (state == LOAD_MORE) {
            showLoadMoreData(data, total);
            finishLoadSuccessful();
        }
    }

    /**
     * 加载数据---刷新
     *
     * @param total
     */
    private void showRefreshData(List<T> data, int total) {
        adapter.loadData(data);
        refreshLayout.finishRefresh(200);

        // Example: with a total of 25, a first page of 10 rows gives 10 < 25, so load-more is
        // turned on.
        if(adapter.getItemCount() < total){
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 加载数据---加载
     *
     * @param total
     */
    private void showLoadMoreData(List<T> data, int total) {
        adapter.insertData(adapter.getItemCount(), data) ;

        // Continuing with a total of 25: a second page brings the count to 20 and ends the load
        // normally, while a third page of 5 reaches 25 and locks load-more off.
        if(adapter.getItemCount() >= total){
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }else{
            refreshLayout.finishLoadMore(200);
        }
    }


    @Override
    public void hideProgress() {
        super.hideProgress();

        // Ends only the animation for the current state; rows and the load-more setting stay as
        // they were.
        if (state == REFRESH) {
            refreshLayout.finishRefresh(200);
        } else if (state == LOAD_MORE) {
            refreshLayout.finishLoadMore(200);
        }
    }

    /**
     * 列表数据
     */
    protected abstract void listData();

    protected abstract void finishRefreshSuccessful();
    protected abstract void finishLoadSuccessful();
}
