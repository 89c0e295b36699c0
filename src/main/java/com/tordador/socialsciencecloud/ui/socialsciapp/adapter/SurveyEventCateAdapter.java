/*
 * Reuses the coverage row binding for three fixed event categories, with counts 12, 15 and 5 and
 * shares that sum to 100%.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;

/**
 * 事件类别分布：类别、事件数、占比
 */
public class SurveyEventCateAdapter extends MediaPlatformCoverageAdapter {

    public SurveyEventCateAdapter(Context mContext) {
        super(mContext, new String[][]{{"疫情", "12", "38%"}, {"舆情", "15", "47%"}, {"其他", "5", "15%"}});
    }
}
