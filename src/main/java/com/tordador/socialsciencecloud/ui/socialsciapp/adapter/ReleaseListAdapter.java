/*
 * Base for the release and drafts lists. It inflates one row layout, lets each subclass fill the
 * holder through bind, and routes taps on the delete view to the same item listener as row taps.
 * Subclasses call holder.show and may relabel tv_del.
 */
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

/**
 * 发布管理、草稿箱共用的条目：标题、类型与浏览/回应数；点条目（rl_content）与点 tv_del 都交给 OnItemViewClickListener
 */
public abstract class ReleaseListAdapter<T> extends BaseRecyclerAdapter<T, ReleaseListAdapter.ViewHolder> {

    ReleaseListAdapter(Context mContext) {
        super(mContext);
    }

    /** 子类用 holder.show 显示条目 */
    protected abstract void bind(ViewHolder holder, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bind(holder, getItem(position));
        // Set on every bind because holders are recycled. The listener tells a delete tap from a
        // row tap by v, which here is tv_del itself.
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemViewClickListener() != null) {
                    // The position is read when the tap happens rather than captured at bind, so
                    // it follows later inserts and removals.
                    getOnItemViewClickListener().onViewClick(v, holder.getAdapterPosition());
                }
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

        void show(String title, String type, String viewCount, String responseCount) {
            tvTitle.setText(title);
            // Any type other than "subject", including null, shows 需求. For example, type subject
            // with 5 views and 2 replies gives "课题  浏览 5  回应 2".
            tvInfo.setText((TextUtils.equals(type, "subject") ? "课题" : "需求") + "  浏览 " + viewCount + "  回应 " + responseCount);
        }
    }
}
