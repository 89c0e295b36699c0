/*
 * Shows the messages of one category, one row per MsgDetailInfo. Each row holds the content, the
 * title, the creation time and an unread marker. Rows come from item_msg_list through
 * ButterKnife-bound fields, and item animation is turned off.
 */
package com.tordador.socialsciencecloud.ui.msgcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.info.MsgDetailInfo;
import com.tordador.socialsciencecloud.ui.widget.RichTextD;

/**
 * 列表adapter
 */

public class MessageListAdapter extends BaseRecyclerAdapter<MsgDetailInfo, MessageListAdapter.ViewHolder> {
    public MessageListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_list, parent, false));
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Content is handed to RichTextD, which writes into tvMsgContent itself, while the title
        // and time are set as plain text.
        RichTextD.from(getItem(position).content).into(holder.tvMsgContent);
        holder.tvMsgTitle.setText(getItem(position).title);
        holder.tvMsgTime.setText(getItem(position).createtime);
        // Only status 4 hides the marker, and every other status value shows it. Both branches set
        // visibility so a recycled holder never keeps the state of a previous row.
        if (getItem(position).status == 4) {
            //已读
            holder.ivIsRead.setVisibility(View.GONE);
        } else {
            holder.ivIsRead.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        /**
         * The fields are package-private so that ButterKnife's generated binder can assign them.
         */
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;
        @BindView(R.id.iv_is_read)
        ImageView ivIsRead;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
