package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.info.ReleaseManagerInfo;

/**
 * 发布管理adapter：点条目（rl_content）看详情，点 tv_del 撤稿，都交给 OnItemViewClickListener
 */
public class ReleaseManageAdapter extends BaseRecyclerAdapter<ReleaseManagerInfo, ReleaseManageAdapter.ViewHolder> {

    private OnItemViewClickListener listener;

    public ReleaseManageAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        super.setOnItemViewClickListener(onItemViewClickListener);
        listener = onItemViewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ReleaseManagerInfo item = getItem(position);
        holder.tvTitle.setText(item.title);
        holder.tvInfo.setText((TextUtils.equals(item.type, "subject") ? "课题" : "需求") + "  浏览 " + item.viewCount + "  回应 " + item.responseCount);
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onViewClick(v, holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_del)
        TextView tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
