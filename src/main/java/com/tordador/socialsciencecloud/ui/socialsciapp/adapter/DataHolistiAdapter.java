/*
 * Binds news items for the data-organising list and switches between browse and select modes. The
 * state value, set by the constructor or setState, decides whether checkboxes appear, and OP_STATE
 * means select mode. Each row's grade name becomes stars by a lookup in DataHolisticCache.itemMap,
 * and stored items are labelled and cannot be ticked.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.cache.DataHolisticCache;
import com.tordador.socialsciencecloud.data.entity.DataHolistInfo;
import com.tordador.socialsciencecloud.ui.socialsciapp.DataHolistOfNewChildFragment;

import java.util.Map;

/**
 * 数据整理列表：标题、来源与时间、等级星数、关键词、入库标记；选择状态下显示勾选框（已入库的不可勾选）
 */
public class DataHolistiAdapter extends BaseRecyclerAdapter<DataHolistInfo, DataHolistiAdapter.ViewHolder> {

    /**
     * List mode; compared with DataHolistOfNewChildFragment.OP_STATE to decide whether checkboxes
     * show.
     */
    private int state;

    public DataHolistiAdapter(Context mContext, int state) {
        super(mContext);
        this.state = state;
    }

    public void setState(int state) {
        // Refreshes every row because each row's checkbox visibility depends on the mode.
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_holisti, parent, false));
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DataHolistInfo info = getItem(position);
        holder.tvTitle.setText(info.newsTitle);
        holder.tvSource.setText(info.newsSource + "  " + info.releaseTime);
        String stars = "";
        // itemMap maps a star count to a grade name; an entry whose name equals newsGrade adds
        // that many stars, so a key of 3.0 gives "★★★" and no match leaves the grade blank.
        for (Map.Entry<Float, String> entry : DataHolisticCache.itemMap.entrySet()) {
            if (entry.getValue().equals(info.newsGrade)) {
                for (int i = 0; i < entry.getKey(); i++) {
                    stars += "★";
                }
            }
        }
        holder.tvGrade.setText("等级：" + stars);
        holder.tvKeywords.setText("关键词：" + (info.newsKeyword == null ? "" : info.newsKeyword));
        // isStorage == 1 marks an item as already stored: the label shows and the checkbox is
        // disabled.
        holder.tvStored.setVisibility(info.isStorage == 1 ? View.VISIBLE : View.GONE);
        holder.cbCheck.setVisibility(state == DataHolistOfNewChildFragment.OP_STATE ? View.VISIBLE : View.GONE);
        holder.cbCheck.setEnabled(info.isStorage != 1);
        // Set on every bind because recycled rows would otherwise keep another item's tick; the
        // value comes from info.isChecked, which this adapter never changes.
        holder.cbCheck.setChecked(info.isChecked);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_keywords)
        TextView tvKeywords;
        @BindView(R.id.tv_stored)
        TextView tvStored;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
