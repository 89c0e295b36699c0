/*
 * Shows exam-and-approval detail rows in a RecyclerView. The delegates manager hands each
 * BaseEntity in the list to either a TxtDelegate or an AttachDelegate, choosing per item.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;

import android.content.Context;

import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates.AttachDelegate;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates.TxtDelegate;

import java.util.List;

public class ExamAndApprovalDetailAdapter extends ListDelegationAdapter<List<BaseEntity>> {
    private Context mContext;

    public ExamAndApprovalDetailAdapter(Context context, List<BaseEntity> items) {
        this.mContext = context;
        delegatesManager.addDelegate(new TxtDelegate(mContext));
        delegatesManager.addDelegate(new AttachDelegate(mContext));
        // Items that neither registered delegate claims are drawn by a separate TxtDelegate, so
        // every entity gets some view.
        delegatesManager.setFallbackDelegate(new TxtDelegate(mContext));
        setItems(items);
    }
}
