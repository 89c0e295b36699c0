/*
 * Reports the chosen index and its item when a list dialog row is picked.
 */
package com.velroro.ui.widget;

/**
 * 列表弹窗的选择回调
 */
public interface ItemsSelectListener<T> {
    void itemSelectBack(int which, T item);
}
