/*
 * Reuses the coverage row layout and binding with three platform rows whose third column is an
 * influence label instead of a percentage.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;

/**
 * 媒体平台影响力：平台、信息量、影响力
 */
public class MediaPlatformInfluenceAdapter extends MediaPlatformCoverageAdapter {

    public MediaPlatformInfluenceAdapter(Context mContext) {
        super(mContext, new String[][]{{"网媒", "1268", "影响力 高"}, {"微信", "635", "影响力 中"}, {"微博", "1270", "影响力 高"}});
    }
}
