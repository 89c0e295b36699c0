/*
 * Renders SocialScienceAppItem entries in a delegate-based list as a cover and title, and opens
 * the item's contentTxt on the rich-text route when tapped. The delegate is chosen by instanceof.
 * On each bind, a new click listener capturing the bound item replaces the old one.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates;

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.glide.GlideShowImageUtils;
import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.api.HostConfig;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.data.info.SocialScienceAppItem;

import java.util.List;

/**
 * 首页内容模块的一条：封面 + 标题，点击打开富文本详情
 */
public class NewsDelegate extends AbsListItemAdapterDelegate<SocialScienceAppItem, BaseEntity, NewsDelegate.ViewHolder> {
    private Context mContext;

    public NewsDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean isForViewType(@NonNull BaseEntity item, @NonNull List<BaseEntity> items, int position) {
        // Claims every SocialScienceAppItem in the mixed BaseEntity list, whatever its position.
        return item instanceof SocialScienceAppItem;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final SocialScienceAppItem item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.tvTitle.setText(item.title);
        // The cover path goes after the host plus RECOURSE_URL, and the default picture shows
        // while loading and when the load fails.
        GlideShowImageUtils.displayNativeImage(mContext, HostConfig.getHost() + HostConfig.RECOURSE_URL + item.cover, viewHolder.ivCover, R.drawable.bg_default_pic);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item captured at bind time, so a recycled holder opens whatever it was
                // last bound to.
                ARouter.getInstance().build("/socialsciencecloud/richtext").withString("richTxt", item.contentTxt).navigation();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
