/*
 * Supplies one page of a banner. createView makes a center-cropped ImageView and keeps it in a
 * field, and UpdateUI later loads the item's cover into that same view, so createView must run
 * before UpdateUI.
 */
package com.tordador.socialsciencecloud.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.api.HostConfig;
import com.tordador.socialsciencecloud.data.info.SocialScienceAppItem;
import com.velroro.glide.GlideShowImageUtils;

/**
 * 轮播图的一页：用 Glide 加载封面图
 */
public class NetImageHolderView implements Holder<SocialScienceAppItem> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, SocialScienceAppItem data) {
        // The address is the host plus RECOURSE_URL plus cover, with the default picture as both
        // placeholder and error image.
        GlideShowImageUtils.displayNativeImage(context, HostConfig.getHost() + HostConfig.RECOURSE_URL + data.cover, imageView, R.drawable.bg_default_pic);
    }
}
