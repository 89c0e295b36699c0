/*
 * Binds combined-approval items to rows of item_exam_and_approval, showing the task type name, its
 * message, and one line with the department, creator and creation time.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;

/**
 * 综合审批列表
 */
public class ExamAndApprovalAdapter extends BaseRecyclerAdapter<ExaminationAndApprovalInfo, ExamAndApprovalAdapter.ViewHolder> {

    public ExamAndApprovalAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_and_approval, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ExaminationAndApprovalInfo item = getItem(position);
        holder.tvTaskType.setText(item.taskTypeName);
        holder.tvMessage.setText(item.message);
        // Department, creator and time share one line in that order, two spaces apart.
        holder.tvInfo.setText(item.deptName + "  " + item.createUser + "  " + item.createTime);
    }

    /**
     * Holds the three text views bound by id from item_exam_and_approval.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_task_type)
        TextView tvTaskType;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
