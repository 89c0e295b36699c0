/*
 * Binds research-topic items to rows, reusing the requirement list's item_demand_list layout; only
 * the title source differs, with projectName in place of requirementTitle.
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
import com.tordador.socialsciencecloud.data.info.IssueInfo;

/**
 * 课题列表adapter
 */
public class IssueListAdapter extends BaseRecyclerAdapter<IssueInfo, IssueListAdapter.ViewHolder> {

    public IssueListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the requirement row layout, so this holder must bind the same ids, tv_title and
        // tv_info.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demand_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IssueInfo item = getItem(position);
        holder.tvTitle.setText(item.projectName);
        // Summary line: publisher, view count and response count, two spaces apart.
        holder.tvInfo.setText("发布人：" + item.createUser + "  浏览 " + item.viewCount + "  回应 " + item.responseCount);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
