/*
 * Thin static wrappers that forward to ItemsSelectDialog, so a screen can open a single-choice
 * item dialog with one call. No state is kept between calls.
 */
package com.tordador.socialsciencecloud.ui.helper;

import android.content.Context;

import com.velroro.ui.widget.DialogItem;
import com.velroro.ui.widget.ItemsSelectDialog;
import com.velroro.ui.widget.ItemsSelectListener;

import java.util.List;

/**
 * 展示items选择对话框
 */

public class DialogItemsHelper {

    /**
     * Generic form for any DialogItem subtype; checkItem, title, data and the listener are passed
     * through unchanged.
     */
    public static <T extends DialogItem> void showDialogItems(Context mContext, int checkItem, String title, List<T> data, ItemsSelectListener<T> dialogItemSelectListener) {
        ItemsSelectDialog.showDialogItemsObjs(mContext, checkItem, title, data, dialogItemSelectListener);
    }

    public static void showDialogItemsStrs(Context mContext, int checkItem, String title, List<String> data, ItemsSelectListener<String> dialogItemSelectListener) {
        ItemsSelectDialog.showDialogItemsStrs(mContext, checkItem, title, data, dialogItemSelectListener);
    }

}
