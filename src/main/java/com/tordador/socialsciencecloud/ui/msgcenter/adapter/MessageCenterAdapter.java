/*
 * Shows one row per message category, built from a MsgTypeInfo. Each row gets an icon picked by
 * its msg_type code, the category name, and the time and title of the newest message in that
 * category. Rows come from item_msg_center and are held in a ViewHolder whose fields ButterKnife
 * fills. Item animation is turned off.
 */
package com.tordador.socialsciencecloud.ui.msgcenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.info.MsgTypeInfo;

/**
 * 消息中心类型列表
 */

public class MessageCenterAdapter extends BaseRecyclerAdapter<MsgTypeInfo, MessageCenterAdapter.ViewHolder> {
    public MessageCenterAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while
        // passing parent still applies the layout's own layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_center, parent, false));
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so every branch below sets the icon, time and content, or a row
        // would keep values from an earlier item. TextUtils.equals returns false when msg_type is
        // null, so a null or unknown code takes the branch that clears the icon.
        super.onBindViewHolder(holder, position);
        //消息类型图标
        if (TextUtils.equals(getItem(position).msg_type, "JDXY"))
            holder.ivMsgIcon.setImageResource(R.mipmap.ic_home_msgc_focus_msg);
        else if (TextUtils.equals(getItem(position).msg_type, "PTXX"))
            holder.ivMsgIcon.setImageResource(R.mipmap.ic_home_msgc_platform_msg);
        else
            holder.ivMsgIcon.setImageDrawable(null);

        holder.tvMsgType.setText(getItem(position).name);

        //判断有无最新一条消息
        if (getItem(position).firstMsg != null) {
            holder.tvMsgTime.setText(getItem(position).firstMsg.createtime);
            holder.tvMsgContent.setText(getItem(position).firstMsg.title);
        } else {
            holder.tvMsgContent.setText("暂无新消息");
            holder.tvMsgTime.setText("");
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.tv_msg_type)
        TextView tvMsgType;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;
        @BindView(R.id.iv_msg_icon)
        ImageView ivMsgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
