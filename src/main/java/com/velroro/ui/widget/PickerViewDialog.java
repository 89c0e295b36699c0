package com.velroro.ui.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerViewDialog {

	/**
	 * 时间选择对话框
	 * 
	 * @param context
	 *            显示Dialog的Context
	 * @param selectData
	 *            默认选择日期
	 * @param onTimeSelectListener
	 *            回调监听器,获取时间的Date对象
	 * @param subColor
	 *            确认的颜色
	 * @param cancelColor
	 *            取消的颜色
	 * @param txtCColor
	 *            对话框中间的颜色
	 */
	public static void pickTimeOfDate(Context context, Calendar selectData,
			TimePickerView.OnTimeSelectListener onTimeSelectListener, @ColorRes int subColor, @ColorRes int cancelColor,
			@ColorRes int txtCColor) {
		// The range starts at the current moment, so times already past cannot be picked.
		Calendar startDate = Calendar.getInstance();
		startDate.setTime(new Date());
		Calendar endDate = Calendar.getInstance();
		// Calendar months are zero-based, so month index 1 is the second month of the year. Hour,
		// minute and second are left at their current values.
		endDate.set(2030, 1, 1);
		// There are six column flags and only the last is off. selectData should fall between
		// startDate and endDate.
		new TimePickerView.Builder(context, onTimeSelectListener)
				.setType(new boolean[] { true, true, true, true, true, false }).setDate(selectData)
				.setRangDate(startDate, endDate).setTitleText("选择时间")
				.setSubmitColor(ContextCompat.getColor(context, subColor))
				.setCancelColor(ContextCompat.getColor(context, cancelColor))
				.setTextColorCenter(ContextCompat.getColor(context, txtCColor)).build().show();
	}

	/**
	 *
	 * @param context
	 *            显示Dialog的Context
	 * @param title
	 *            对话框标题
	 * @param datas1
	 *            级联数据源项
	 * @param datas2
	 *            二级联动
	 * @param datas3
	 *            三级
	 * @param subColor
	 *            确认的颜色
	 * @param cancelColor
	 *            取消的颜色
	 * @param txtCColor
	 *            标题的颜色
	 * @param options1
	 *            一级默认位置
	 * @param option2
	 *            二级默认位置
	 * @param options3
	 *            三级默认位置
	 * @param onOptionsSelectListener
	 *            回调监听器
	 */
	public static <T extends IPickerViewData> void showOptionsPickerView(Context context,String title,
            List<T> datas1, List<List<T>> datas2,
			List<List<List<T>>> datas3, @ColorRes int subColor, @ColorRes int cancelColor, @ColorRes int txtCColor,
			int options1, int option2, int options3, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
		// Outside touches do not cancel this picker, so it closes only through its submit or
		// cancel buttons. All three wheels are non-cyclic.
		OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, onOptionsSelectListener)
				.setSubmitText("确定").setCancelText("取消").setTitleText(title).setSubCalSize(18)
				.setTitleSize(20).setTitleColor(ContextCompat.getColor(context, txtCColor))
				.setSubmitColor(ContextCompat.getColor(context, subColor))
				.setCancelColor(ContextCompat.getColor(context, cancelColor)).setContentTextSize(18)
				.setCyclic(false, false, false).setSelectOptions(options1, option2, options3).setOutSideCancelable(false)
				.build();
		// datas2 and datas3 are nested by position under datas1. For example, datas2.get(i) holds
		// the second-level items for datas1.get(i).
		pvOptions.setPicker(datas1, datas2, datas3);
		pvOptions.show();
	}

}
