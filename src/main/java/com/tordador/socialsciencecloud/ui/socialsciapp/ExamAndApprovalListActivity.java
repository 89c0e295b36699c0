/*
 * A paged list of approval tasks inside a SmartRefreshLayout. Pull-to-refresh asks the presenter
 * for page 1 and load-more asks for `page`, ten rows each time. Before each request the state
 * field records which kind it is, so showExamAndApprovalList knows whether to replace or append
 * the rows. Tapping a row opens a screen chosen by its taskType. A RESULT_OK from the screens
 * opened for a result removes that row and refreshes the list.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.DividerItemDecoration;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ExamAndApprovalListContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.ExamAndApprovalListPresenter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.ExamAndApprovalAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/socialsciapp/examandapprovallist")
public class ExamAndApprovalListActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        ExamAndApprovalListContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    ExamAndApprovalAdapter adapter;

    private ExamAndApprovalListPresenter presenter;
    /**
     * Constant.REFRESH or Constant.LOAD_MORE for the last request. It is set before the request
     * and read when the result or hideProgress arrives.
     */
    private int state;
    /**
     * The next page that load-more will request. It is 0 until the first refresh result sets it to
     * 2.
     */
    private int page;
    /**
     * Index of the last tapped row, which onActivityResult removes.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_and_approval_list);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left),
                null, null, null);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(this, R.drawable.divider_item_exam_add_approval_decoration)));
        recyclerview.setAdapter(adapter = new ExamAndApprovalAdapter(this));

        presenter = new ExamAndApprovalListPresenter(this, SSAppModel.newInstance());
        addPresenter(presenter);

        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                ExamAndApprovalListActivity.this.position = position;

                // taskType "7" and "8" open screens for a result with request codes 102 and 101.
                // Types "9" and "10" pass type "0" and expect no result. Any other type sends the
                // whole item as a Parcelable with request code 100.
                if (TextUtils.equals(adapter.getItem(position).taskType, "7")) { //忘记密码
                    ARouter.getInstance().build("/socialsciapp/examandapprovalofforgetpwd")
                            .withString("id", adapter.getItem(position).id)
                            .navigation(ExamAndApprovalListActivity.this, 102);
                }else if (TextUtils.equals(adapter.getItem(position).taskType, "8")) { //账户申诉
                    ARouter.getInstance().build("/socialsciapp/examandapprovalofaccappeal")
                            .withString("id", adapter.getItem(position).id)
                            .navigation(ExamAndApprovalListActivity.this, 101);
                }else if (TextUtils.equals(adapter.getItem(position).taskType, "9")) { //专家库响应
                    ARouter.getInstance().build("/socialsciapp/expertresponse")
                            .withString("id", adapter.getItem(position).id)
                            .withString("type", "0")
                            .navigation();
                }else if (TextUtils.equals(adapter.getItem(position).taskType, "10")) { //任务审批
                    ARouter.getInstance().build("/socialsciapp/taskapproval")
                            .withString("id", adapter.getItem(position).id)
                            .withString("type", "0")
                            .navigation();
                }else {
                    ARouter.getInstance().build("/socialsciapp/examandapprovaldetail")
                            .withParcelable("examinationAndApprovalInfo", adapter.getItem(position))
                            .navigation(ExamAndApprovalListActivity.this, 100);
                }
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // The automatic refresh calls onRefresh, so the first page loads without any pull from the
        // user.
        refreshLayout.autoRefresh(300, 1000, 1.5f);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        state = Constant.LOAD_MORE;
        presenter.listExamAndApproval(page, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = Constant.REFRESH;
        presenter.listExamAndApproval(1, 10);
    }

    @Override
    public void showExamAndApprovalList(PageInfo<ExaminationAndApprovalInfo> data) {
        // For example, with count 25, a refresh shows 10 rows, sets page to 2 and enables
        // load-more because 10 < 25. Loading page 2 appends 10 rows and sets page to 3, and 20 <
        // 25 keeps load-more open. Page 3 adds 5 rows, and 25 >= 25 ends it with no more data. A
        // refresh that already shows every row leaves the load-more setting as it was.
        if (state == Constant.REFRESH) {
            page = 2;
            adapter.loadData(data.list);

            refreshLayout.finishRefresh(200);
            if (adapter.getItemCount() < data.count)
                refreshLayout.setEnableLoadMore(true);
        } else if (state == Constant.LOAD_MORE) {
            page++;

            adapter.insertData(adapter.getItemCount(), data.list);
            if (adapter.getItemCount() >= data.count)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.finishLoadMore(200);
        }
    }

    /**
     * Also stops the refresh or load-more indicator that matches the last request.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        if (state == Constant.REFRESH)
            refreshLayout.finishRefresh(200);
        else if (state == Constant.LOAD_MORE)
            refreshLayout.finishLoadMore(200);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK removes the row. All three request codes remove it the same way. The
        // server's pages then shift by one, so the list is loaded again from page 1.
        if(resultCode == RESULT_OK) {
            if (requestCode == 100) {
                adapter.removeData(position);
            } else if (requestCode == 101) { //账户申诉
                adapter.removeData(position);
            } else if (requestCode == 102) { //忘记密码
                adapter.removeData(position);
            }
            refreshLayout.autoRefresh();
        }
    }
}
