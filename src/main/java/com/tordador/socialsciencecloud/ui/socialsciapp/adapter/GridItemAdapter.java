/*
 * Shows the home menu as a grid of icon-over-label cells built from HomeTabSSAEntity items.
 * Tapping a cell hands the item's aRouterPath to ARouter, so each entry's path decides where it
 * leads.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.entity.HomeTabSSAEntity;

/**
 * 首页固定菜单：图标 + 名称，点击跳转到该项的路由
 */
public class GridItemAdapter extends BaseRecyclerAdapter<HomeTabSSAEntity, GridItemAdapter.ViewHolder> {

    public GridItemAdapter(Context mContext) {
        super(mContext);
        setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                // The item is looked up by the tapped position at click time, so the current data
                // decides the route.
                ARouter.getInstance().build(getItem(position).aRouterPath).navigation();
            }

            @Override
            public void onViewLongClick(View v, int position) {
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_item, parent, false));
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tvName.setText(getItem(position).typeName);
        // Passing the icon resource as the top drawable puts it above the name; 0 leaves the other
        // three sides empty.
        holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, getItem(position).resIdIcon, 0, 0);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
