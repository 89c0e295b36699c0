/*
 * Gives the single text label that a list dialog shows for an item.
 */
package com.velroro.ui.widget;

/**
 * 可在列表弹窗中显示的数据项
 */
public interface DialogItem {
    String getDialogItemName();
}
