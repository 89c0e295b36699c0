/*
 * Holds the rows of a RecyclerView and tells the view about each change. loadData replaces
 * everything, insertData splices rows in, and removeData drops one. Subclasses create and fill
 * their own holders but call super.onBindViewHolder first. That call wires click and long click to
 * one shared listener. It also fades in rows bound beyond the furthest position animated so far.
 */
package com.velroro.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类：持有数据列表，提供加载、插入、删除，以及条目的点击、长按回调。
 *
 * @param <T>  条目数据类型
 * @param <VH> ViewHolder 类型
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    /**
     * loadData copies into this list rather than keeping the caller's list, and getData returns
     * this same list.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Highest position that has already faded in; NO_POSITION (-1) means none yet, so position 0
     * animates on its first bind.
     */
    private int lastAnimatedPosition = RecyclerView.NO_POSITION;

    public BaseRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /** 刷新：用新数据替换全部 */
    public void loadData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Resetting lets the new rows fade in again from the top.
        lastAnimatedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    /** 在 position 处插入数据（加载更多时 position 为 getItemCount()） */
    public void insertData(int position, List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Throws IndexOutOfBoundsException unless 0 <= position <= current size.
        data.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void removeData(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that shifted up, size - position of them; e.g. removing index 2 of 5
        // leaves 4 rows and rebinds 2 (positions 2 and 3).
        notifyItemRangeChanged(position, data.size() - position);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** 子类重写 onBindViewHolder 时先调用 super：设置点击、长按回调与条目动画 */
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so a row moved since binding
                // reports where it is now; NO_POSITION while it is being removed is ignored.
                if (onItemViewClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemViewClickListener.onViewClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemViewClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemViewClickListener.onViewLongClick(v, holder.getAdapterPosition());
                    // Returning true consumes the long press so no click follows; without a
                    // listener it returns false and the press passes on.
                    return true;
                }
                return false;
            }
        });
        // Only bindings further down than any seen before fade in, so scrolling back up shows
        // recycled rows without replaying the animation.
        if (useItemAnimation() && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            holder.itemView.startAnimation(animation);
        }
    }

    /** 条目首次出现时是否淡入 */
    protected boolean useItemAnimation() {
        return true;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    protected OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(View v, int position);

        void onViewLongClick(View v, int position);
    }
}
