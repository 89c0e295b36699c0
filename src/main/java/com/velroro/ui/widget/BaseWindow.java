/*
 * Base for popup windows. A subclass builds its content View and calls one of the initPopupWindow
 * overloads, which creates the shared PopupWindow as focusable and closable by outside touches.
 * The show, close and state methods check for a missing window and then do nothing. The listener,
 * animation and background setters use the window directly, so they must be called after
 * initialisation.
 */
package com.velroro.ui.widget;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class BaseWindow {
	protected PopupWindow mPopupWindow;

	protected void initPopupWindow(View view) {
		mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// A background drawable is set so outside touches can close the window; on older Android
		// versions PopupWindow ignores them without one.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
	}

	/**
	 * Width and height are passed straight to PopupWindow, so they take pixels or the LayoutParams
	 * size constants.
	 */
	protected void initPopupWindow(View view, int with, int height) {
		mPopupWindow = new PopupWindow(view, with, height);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
	}

	/**
	 * 多屏模式显示弹出式窗口
	 * 
	 * @param parent
	 *            弹窗依附的View控件
	 * @param gravity
	 *            弹窗弹出的方向
	 * @param x
	 *            X轴偏移量
	 * @param y
	 *            Y轴偏移量
	 */
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// Does nothing when no initPopupWindow overload has run yet.
		if (mPopupWindow != null) {
			mPopupWindow.showAtLocation(parent, gravity, x, y);
		}
	}

	/**
	 * 多屏模式显示弹出式窗口
	 * 
	 * @param parent
	 *            弹窗依附的View控件
	 * @param xoff
	 *            X轴偏移量
	 * @param yoff
	 *            Y轴偏移量
	 */
	public void showAsDropDown(View parent, int xoff, int yoff) {
		if (mPopupWindow != null) {
			mPopupWindow.showAsDropDown(parent, xoff, yoff);
		}
	}

	/**
	 * 多屏模式显示弹出式窗口
	 * 
	 * @param parent
	 *            弹窗依附的View控件
	 */
	public void showAsDropDown(View parent) {
		if (mPopupWindow != null) {
			mPopupWindow.showAsDropDown(parent);
		}
	}

	/**
	 * 多屏模式显示弹出式窗口--居中显示
	 * 
	 * @param parent
	 */
	public void showAsLocation(View parent) {
		if (mPopupWindow != null) {
			// Centred on the parent's window with no offset.
			mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * 关闭弹窗
	 */
	public void close() {
		// Dismisses only a window that is showing, so repeated calls are harmless.
		if (mPopupWindow != null && mPopupWindow.isShowing())
			mPopupWindow.dismiss();
	}

	/**
	 * 判断是否已经打开弹窗
	 * 
	 * @return 弹窗打开状态
	 */
	public boolean isPopupWindow() {
		return mPopupWindow != null ? mPopupWindow.isShowing() : false;
	}

	/**
	 * 注册弹窗关闭事件监听器
	 * 
	 * @param dismiss
	 *            弹窗关闭监听器接口
	 */
	public void registerDismissListener(OnDismissListener dismiss) {
		// Requires initPopupWindow to have run first, since the window is used without a null
		// check.
		mPopupWindow.setOnDismissListener(dismiss);
	}

	/**
	 * 设置动画样式
	 * 
	 * @param animationStyle
	 */
	public void setAnimationStyle(int animationStyle) {
		mPopupWindow.setAnimationStyle(animationStyle);
	}

	public void setBackgroudDrawble(Drawable bagDrawable) {
		mPopupWindow.setBackgroundDrawable(bagDrawable);
		// update applies the new background to a window that is already showing.
		mPopupWindow.update();
	}

}
