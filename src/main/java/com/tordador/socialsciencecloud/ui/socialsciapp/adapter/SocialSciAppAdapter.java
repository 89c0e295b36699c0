/*
 * Renders a mixed list of BaseEntity items (banners, entry grids, marks and news) by registering
 * one delegate per entity type with the delegates manager. For each position, the manager asks the
 * delegates in the order they were added whether they handle the item.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;

import android.content.Context;

import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates.BannerDelegate;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates.GridItemsDelegate;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates.MarkDelegate;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates.NewsDelegate;

import java.util.List;

public class SocialSciAppAdapter extends ListDelegationAdapter<List<BaseEntity>> {
    private Context mContext;

    public SocialSciAppAdapter(Context mContext, List<BaseEntity> items) {
        this.mContext = mContext;
        delegatesManager.addDelegate(new BannerDelegate(mContext));
        delegatesManager.addDelegate(new GridItemsDelegate(mContext));
        delegatesManager.addDelegate(new MarkDelegate(mContext));
        delegatesManager.addDelegate(new NewsDelegate(mContext));
        // Any item that none of the four registered delegates claims is handed to a separate
        // BannerDelegate.
        delegatesManager.setFallbackDelegate(new BannerDelegate(mContext));
        setItems(items);
    }

}
