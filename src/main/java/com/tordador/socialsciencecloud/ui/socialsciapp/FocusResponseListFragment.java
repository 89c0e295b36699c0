/*
 * Shows one page of the focus-response list, holding items of the single type given to
 * newInstance. A refresh asks the presenter for page 1 of 10 items, replaces the adapter's data
 * and turns on load-more while fewer items are shown than the total count. Load-more asks for the
 * current page, appends the result and advances the page, and it ends with no-more-data once the
 * total is reached. The state field records which request is in flight, so hideProgress and the
 * result handler close the right gesture. Tapping a row opens a detail route chosen by the type.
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

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.DividerItemDecoration;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ListFocusResponseContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.info.FocusResponseInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.ListFocusResponsePresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.FocusResponseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FocusResponseListFragment extends BaseFragment implements OnRefreshLoadMoreListener,ListFocusResponseContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Key under which newInstance stores the type and from which onCreate reads it back.
     */
    private static final String ARG_TYPE = "type";
    private String type;
    /**
     * Set to Constant.REFRESH or Constant.LOAD_MORE just before each request and read when the
     * answer or hideProgress arrives.
     */
    private int state;
    /**
     * Next page to request: set to 2 after a refresh and raised by one after each load-more
     * result.
     */
    private int page;
    FocusResponseAdapter adapter;
    ListFocusResponsePresenter presenter;

    public static FocusResponseListFragment newInstance(String type) {
        FocusResponseListFragment fragment = new FocusResponseListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        // Keeping the type in the arguments bundle lets it survive when the system recreates the
        // fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays null, so no route matches on tap and requests carry a null
        // type.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_focus_response_list, container, false);
    }

    @Override
    protected void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.divider_item_exam_add_approval_decoration)));
        recyclerview.setAdapter(adapter = new FocusResponseAdapter(getActivity()));
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                if(adapter.getItem(position)!=null){
                    String id = adapter.getItem(position).id;
                    // Four type codes map to four detail routes, and each route gets the row's id
                    // and the type. A row of any other type does nothing when tapped.
                    if(TextUtils.equals(type,"yjsj")){
                        ARouter.getInstance().build("/socialsciapp/focusevent").withString("id",id).withString("type",type).navigation();
                    }else if(TextUtils.equals(type,"zjxy")){
                        ARouter.getInstance().build("/socialsciapp/expertresponse").withString("id",id).withString("type",type).navigation();
                    }else if(TextUtils.equals(type,"cbrw")){
                        ARouter.getInstance().build("/socialsciapp/editingtask").withString("id",id).withString("type",type).navigation();
                    }else if(TextUtils.equals(type,"rwsp")){
                        ARouter.getInstance().build("/socialsciapp/taskapproval").withString("id",id).withString("type",type).navigation();
                    }
                }
            }

            @Override
            public void onViewLongClick(View v, int position) {

            }
        });

        // Load-more stays off until a refresh shows that the total count is larger than the number
        // of items loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        presenter = new ListFocusResponsePresenter(this,SSAppModel.newInstance());
        addPresenter(presenter);
        // Starts a refresh animation after 300 ms, lasting 500 ms with a drag rate of 1.5. That
        // animation fires onRefresh, so the first page loads without a pull.
        refreshLayout.autoRefresh(300,500, 1.5f);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.LOAD_MORE;
        presenter.listFocusResponse(page,10,type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.REFRESH;
        presenter.listFocusResponse(1,10,type);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Closes whichever gesture is in progress after 200 ms. The result handler may already
        // have closed it.
        if(state==Constant.REFRESH){
            refreshLayout.finishRefresh(200);
        }else if(state==Constant.LOAD_MORE){
            refreshLayout.finishLoadMore(200);
        }
    }

    @Override
    public void showListFocusResponseResult(PageInfo<FocusResponseInfo> focusResponseInfoPageInfo) {
        if(state == Constant.REFRESH){
            page = 2;
            adapter.loadData(focusResponseInfoPageInfo.list);
            refreshLayout.finishRefresh(200);
            // Example with count 25. The first page of 10 leaves 10 < 25, so load-more is enabled.
            // Page 2 brings the total shown to 20 and finishes normally. Page 3 adds 5, reaching
            // 25, and finishes with no more data.
            if(adapter.getItemCount()<focusResponseInfoPageInfo.count) {
                refreshLayout.setEnableLoadMore(true);
            }
        }else if(state == Constant.LOAD_MORE){
            page++;
            adapter.insertData(adapter.getItemCount(),focusResponseInfoPageInfo.list);
            if(adapter.getItemCount()>=focusResponseInfoPageInfo.count)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.finishLoadMore(200);
        }
    }
}
