/*
 * Feeds three platform rows of name, count and unit into the coverage adapter's binding, but
 * inflates item_media_platform_par instead of the default row.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tordador.socialsciencecloud.R;

/**
 * 媒体参与（横向）：每格为平台、参与数、单位
 */
public class MediaPlatformParAdapter extends MediaPlatformCoverageAdapter {

    public MediaPlatformParAdapter(Context mContext) {
        super(mContext, new String[][]{{"网媒", "126", "家"}, {"微信", "58", "个公众号"}, {"微博", "97", "个账号"}});
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inherited ViewHolder still binds tv_name, tv_value and tv_rate, so this layout must
        // define all three.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_platform_par, parent, false));
    }
}
