/*
 * Binds the ButterKnife-annotated view fields of each subclass against the row view when the
 * holder is constructed.
 */
package com.velroro.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 绑定 ButterKnife 的 ViewHolder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
