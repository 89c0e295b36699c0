/*
 * Shows a fixed table in a RecyclerView, where each row is a three-string array of name, count and
 * share. The public constructor supplies three media rows. Subclasses pass their own rows through
 * the protected constructor and reuse the same inflation and binding.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;

import java.util.Arrays;

/**
 * 媒体报道情况列表（与饼图同一组固定数值）；每行：名称、数量、占比。分析页其余列表沿用此行样式。
 */
public class MediaPlatformCoverageAdapter extends BaseRecyclerAdapter<String[], MediaPlatformCoverageAdapter.ViewHolder> {

    public MediaPlatformCoverageAdapter(Context mContext) {
        // Rows are {name, value, rate}, and here the shares 40% + 20% + 40% add up to 100%.
        this(mContext, new String[][]{{"网媒", "1268", "40%"}, {"微信", "635", "20%"}, {"微博", "1270", "40%"}});
    }

    /**
     * Each row needs at least three strings, because onBindViewHolder reads indexes 0 to 2 of
     * every row.
     */
    protected MediaPlatformCoverageAdapter(Context mContext, String[][] rows) {
        super(mContext);
        loadData(Arrays.asList(rows));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus_analysis_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tvName.setText(getItem(position)[0]);
        holder.tvValue.setText(getItem(position)[1]);
        holder.tvRate.setText(getItem(position)[2]);
    }

    /**
     * Every layout handed to this holder must contain tv_name, tv_value and tv_rate, because
     * ButterKnife's required bindings fail when a view is missing.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_rate)
        TextView tvRate;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
