/*
 * Renders TextDetailEntity entries of a delegate-based detail list as a label and value pair. The
 * delegate is chosen by instanceof and keeps no state, so the Context argument is ignored.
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
import com.tordador.socialsciencecloud.data.entity.TextDetailEntity;

import java.util.List;

/**
 * 详情中的一行文字：名称 + 内容
 */
public class TxtDelegate extends AbsListItemAdapterDelegate<TextDetailEntity, BaseEntity, TxtDelegate.ViewHolder> {
    public TxtDelegate(Context context) {
    }

    @Override
    protected boolean isForViewType(@NonNull BaseEntity item, @NonNull List<BaseEntity> items, int position) {
        // Any other BaseEntity, such as an attachment, is left to the adapter's other delegates.
        return item instanceof TextDetailEntity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txt_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TextDetailEntity item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // Both texts are set on every bind, so a recycled holder never keeps the previous row's
        // values.
        viewHolder.tvMark.setText(item.mark);
        viewHolder.tvValue.setText(item.value);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_mark)
        TextView tvMark;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
