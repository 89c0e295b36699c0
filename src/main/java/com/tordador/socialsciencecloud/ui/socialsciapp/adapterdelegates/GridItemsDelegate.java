/*
 * Renders a GridItemEntity as a nested three-column RecyclerView. A GridItemAdapter fills its
 * cells from the entity's tab entry list.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates;

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.data.entity.GridItemEntity;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.GridItemAdapter;

import java.util.List;

public class GridItemsDelegate extends AbsListItemAdapterDelegate<GridItemEntity, BaseEntity, GridItemsDelegate.ViewHolder> {
    private Context mContext;

    public GridItemsDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean isForViewType(@NonNull BaseEntity item, @NonNull List<BaseEntity> items, int position) {
        // Matching is by type alone; the position and the other items are ignored.
        return item instanceof GridItemEntity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycleview_wrap, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull GridItemEntity item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // Every bind creates a new three-column GridLayoutManager, so seven entries lay out as
        // rows of 3, 3 and 1.
        viewHolder.rlData.setLayoutManager(new GridLayoutManager(mContext, 3));

        // A fresh GridItemAdapter per bind means a recycled holder never shows the previous
        // entity's cells. loadData runs after setAdapter, using the entity's list.
        GridItemAdapter adapter = new GridItemAdapter(mContext);
        viewHolder.rlData.setAdapter(adapter);
        adapter.loadData(item.getTabSSAEntityList());
    }

    /**
     * Holder for the nested grid; rlData is the RecyclerView with id rl_data in the inflated
     * layout.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rl_data)
        RecyclerView rlData;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
