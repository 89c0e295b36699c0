/*
 * Binds focus-response events to rows of item_focus_response, with the event brief as the title
 * and one summary line below it.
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
import com.tordador.socialsciencecloud.data.info.FocusResponseInfo;

/**
 * 焦点响应列表：事件简述，下方为类别、等级、发生时间与地点
 */
public class FocusResponseAdapter extends BaseRecyclerAdapter<FocusResponseInfo, FocusResponseAdapter.ViewHolder> {

    public FocusResponseAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus_response, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FocusResponseInfo info = getItem(position);
        holder.tvTitle.setText(info.eventBrief);
        // Category, level, time and place are joined in that order on one line, two spaces apart.
        holder.tvInfo.setText(info.typeName + "  " + info.levelName + "  " + info.happenTime + "  " + info.happenAddr);
    }

    /**
     * Holds the title and summary views bound by id from item_focus_response.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
