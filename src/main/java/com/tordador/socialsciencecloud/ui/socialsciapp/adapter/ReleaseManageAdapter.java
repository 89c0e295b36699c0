/*
 * Shows ReleaseManagerInfo items in the shared release row and relabels tv_del as 撤稿.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;

import com.tordador.socialsciencecloud.data.info.ReleaseManagerInfo;

/**
 * 发布管理adapter：点条目看详情，点 tv_del 撤稿
 */
public class ReleaseManageAdapter extends ReleaseListAdapter<ReleaseManagerInfo> {

    public ReleaseManageAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void bind(ViewHolder holder, ReleaseManagerInfo item) {
        holder.show(item.title, item.type, item.viewCount, item.responseCount);
        // Set on each bind after show, so a recycled row always carries this label.
        holder.tvDel.setText("撤稿");
    }
}
