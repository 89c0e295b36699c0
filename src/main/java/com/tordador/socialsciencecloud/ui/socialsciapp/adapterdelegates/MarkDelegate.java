/*
 * Renders a MarkEntity as a single text label in the delegated list. The delegate claims items by
 * type and writes the entity's name into the tv_mark TextView of item_mark.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates;

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.data.entity.MarkEntity;

import java.util.List;

public class MarkDelegate extends AbsListItemAdapterDelegate<MarkEntity, BaseEntity, MarkDelegate.ViewHolder> {
    private Context mContext;

    public MarkDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean isForViewType(@NonNull BaseEntity item, @NonNull List<BaseEntity> items, int position) {
        // The list and position play no part, so any MarkEntity, wherever it sits, uses this
        // delegate.
        return item instanceof MarkEntity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The view is inflated against the parent without attaching it. This lets the RecyclerView
        // add it itself, while the layout params still come from the parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mark, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull MarkEntity item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // Only the name is shown; a null name leaves the label empty.
        viewHolder.tvMark.setText(item.name);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_mark)
        TextView tvMark;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
