package com.velroro.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.List;

public class ItemsSelectDialog {
	/**
	 * 对象弹窗列表
	 * 
	 * @param DialogItem
	 *            混淆类 类型需要配置 DialogItem接口
	 * @param context
	 *            显示Dialog的Context
	 * @param checkItem
	 *            默认选择的item 默认为-1 代表无选择
	 * @param title
	 *            对话框标题
	 * @param data
	 *            数据源 原始类型继承DialogItem bean
	 * @param dialogItemSelectListener
	 *            选择回调函数
	 * @param <T>
	 *            泛型类型
	 */
	public static <T extends DialogItem> void showDialogItemsObjs(Context context, int checkItem, String title,
			final List<T> data, final ItemsSelectListener<T> dialogItemSelectListener) {
		// A null or empty list shows no dialog and never calls the listener.
		if (data == null || data.isEmpty()) {
			return;
		}
		// Labels are built in list order, so the clicked index "which" maps straight back to
		// data.get(which).
		String[] items = new String[data.size()];
		for (int i = 0; i < data.size(); i++) {
			items[i] = data.get(i).getDialogItemName();
		}
		new AlertDialog.Builder(context).setTitle(title)
				.setSingleChoiceItems(items, checkItem, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The listener may be null. The dialog still closes after a single tap.
						if (dialogItemSelectListener != null) {
							dialogItemSelectListener.itemSelectBack(which, data.get(which));
						}
						dialog.dismiss();
					}
				}).create().show();
	}

	/**
	 * 字符串列表弹窗 简单类型
	 * 
	 * @param context
	 *            显示Dialog的Context
	 * @param checkItem
	 *            默认选择的item 默认为-1 代表无选择
	 * @param title
	 *            对话框标题
	 * @param data
	 *            简单数据源
	 * @param dialogItemSelectListener
	 */
	public static void showDialogItemsStrs(Context context, int checkItem, String title, final List<String> data,
			final ItemsSelectListener<String> dialogItemSelectListener) {
		if (data == null || data.isEmpty()) {
			return;
		}
		// The list is copied to an array once. Later changes to data alter what the callback
		// returns but not the labels shown.
		new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(
				data.toArray(new String[data.size()]), checkItem, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialogItemSelectListener != null) {
							dialogItemSelectListener.itemSelectBack(which, data.get(which));
						}
						dialog.dismiss();
					}
				}).create().show();
	}

}
