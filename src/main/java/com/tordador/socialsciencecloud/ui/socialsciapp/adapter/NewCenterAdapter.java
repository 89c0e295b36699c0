/*
 * Lists NewsInfo items with a cover image, a title and a read/comment line, and opens the item's
 * content on the rich-text route when a row is tapped. The click handler is registered once in the
 * constructor on the base adapter. It looks the item up by position at tap time, while
 * onBindViewHolder only fills the views.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.glide.GlideShowImageUtils;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.api.HostConfig;
import com.tordador.socialsciencecloud.data.info.NewsInfo;

/**
 * 新闻中心列表：封面、标题、阅读数与评论数，点击打开富文本详情
 */
public class NewCenterAdapter extends BaseRecyclerAdapter<NewsInfo, NewCenterAdapter.ViewHolder> {

    public NewCenterAdapter(Context mContext) {
        super(mContext);
        setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                // Passes the item's contentTxt under the key richTxt, so the
                // /socialsciencecloud/richtext page must read it by that key.
                ARouter.getInstance().build("/socialsciencecloud/richtext").withString("richTxt", getItem(position).contentTxt).navigation();
            }

            @Override
            public void onViewLongClick(View v, int position) {
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_center, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NewsInfo info = getItem(position);
        holder.tvTitle.setText(info.title);
        // For count 12 and comment 3, this shows "阅读 12    评论 3".
        holder.tvCount.setText("阅读 " + info.count + "    评论 " + info.comment);
        // The cover path is appended to the host plus RECOURSE_URL, and the default picture shows
        // while loading and when the load fails.
        GlideShowImageUtils.displayNativeImage(mContext, HostConfig.getHost() + HostConfig.RECOURSE_URL + info.cover, holder.ivCover, R.drawable.bg_default_pic);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
