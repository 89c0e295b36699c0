/*
 * Renders AttachDetailEntity items inside a delegate-based list. The attachment's name always
 * shows, but only image files get a thumbnail from the attach address and a tap that opens the
 * image viewer on that one address. isForViewType picks this delegate by type, and
 * onBindViewHolder resets the row's click listener on every bind.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates;

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ImageViewActivity;
import com.velroro.glide.GlideShowImageUtils;
import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.api.HostConfig;
import com.tordador.socialsciencecloud.data.entity.AttachDetailEntity;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 详情中的附件：图片显示缩略图，点击用 ImageViewActivity 查看
 */
public class AttachDelegate extends AbsListItemAdapterDelegate<AttachDetailEntity, BaseEntity, AttachDelegate.ViewHolder> {
    private Context mContext;

    public AttachDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean isForViewType(@NonNull BaseEntity item, @NonNull List<BaseEntity> items, int position) {
        return item instanceof AttachDetailEntity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AttachDetailEntity item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // The download address is the host plus ATTACH_URL plus the attachment id. It is final so
        // the click listener can capture it.
        final String url = HostConfig.getHost() + HostConfig.ATTACH_URL + item.attachInfo.id;
        // An empty or null extension falls back to the file name, whose ending the regex then
        // tests.
        String ext = TextUtils.isEmpty(item.attachInfo.extension) ? item.attachInfo.name : item.attachInfo.extension;
        // Case is ignored by lowercasing first. Extension "JPG" matches, while the name
        // "report.pdf" with no extension does not, so that row shows only its name.
        boolean isImage = ext != null && ext.toLowerCase().matches(".*(jpg|jpeg|png|gif|bmp)$");
        viewHolder.tvAttachName.setText(item.attachInfo.name);
        viewHolder.ivAttach.setVisibility(isImage ? View.VISIBLE : View.GONE);
        if (isImage) {
            GlideShowImageUtils.displayNativeImage(mContext, url, viewHolder.ivAttach, R.drawable.bg_default_pic);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a one-element list holding this address, opened at index 0.
                    ImageViewActivity.startActivity(mContext, new ArrayList<>(Collections.singletonList(url)), 0);
                }
            });
        } else {
            // Clears any listener left from an image row this holder showed before, since holders
            // are recycled.
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_attach)
        ImageView ivAttach;
        @BindView(R.id.tv_attach_name)
        TextView tvAttachName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
