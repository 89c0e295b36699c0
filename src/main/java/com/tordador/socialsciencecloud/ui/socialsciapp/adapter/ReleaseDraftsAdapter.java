/*
 * Shows DraftsManagerInfo items in the shared release row, passing title, type and both counts to
 * holder.show and leaving tv_del with the layout's own text.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;

import com.tordador.socialsciencecloud.data.info.DraftsManagerInfo;

/**
 * 草稿箱adapter：点条目编辑，点 tv_del 删除
 */
public class ReleaseDraftsAdapter extends ReleaseListAdapter<DraftsManagerInfo> {

    public ReleaseDraftsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void bind(ViewHolder holder, DraftsManagerInfo item) {
        holder.show(item.title, item.type, item.viewCount, item.responseCount);
    }
}
