/*
 * Renders a BannerEntity as an auto-scrolling, looping image carousel built with ConvenientBanner.
 * Each entry of itemList becomes one NetImageHolderView page, and a row of indicator dots sits
 * beneath. Every bind resets the carousel in a fixed order: stop it, reload the pages, jump to the
 * first page, then restart turning.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates;

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velroro.ui.widget.BaseViewHolder;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.entity.BannerEntity;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.ui.widget.NetImageHolderView;

import java.util.List;

public class BannerDelegate extends AbsListItemAdapterDelegate<BannerEntity, BaseEntity, BannerDelegate.ViewHolder> {
    private Context mContext;

    public BannerDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean isForViewType(@NonNull BaseEntity item, @NonNull List<BaseEntity> items, int position) {
        // Only BannerEntity items are claimed; the list and position are not consulted.
        return item instanceof BannerEntity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BannerEntity item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // Stopping first keeps a recycled holder's earlier auto-scroll from running while its
        // pages are being replaced.
        viewHolder.cbHome.stopTurning(); //停止滚动

        //显示、页面指示器
        viewHolder.cbHome.setPages(new CBViewHolderCreator<NetImageHolderView>() {
            @Override
            public NetImageHolderView createHolder() {
                return new NetImageHolderView();
            }
        }, item.itemList).setPageIndicator(new int[]{R.drawable.dot_color_grey_d4d4d4, R.drawable.dot_color_white})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Looping lets scrolling past the last page wrap around to the first.
        viewHolder.cbHome.setCanLoop(true);

        //设置当前显示第一个
        viewHolder.cbHome.setcurrentitem(0);

        //开启自动翻页
        viewHolder.cbHome.startTurning(3000);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cb)
        ConvenientBanner cbHome;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
