/*
 * Static wrappers around PickerViewDialog that fix the app's colours, always passing colorPrimary,
 * colorGreyMoreDeep and colorPrimary as the three colour resources, so callers supply only data,
 * the starting selection and a listener.
 */
package com.tordador.socialsciencecloud.ui.helper;

import android.content.Context;

import com.velroro.ui.widget.PickerViewDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.tordador.socialsciencecloud.R;

import java.util.Calendar;
import java.util.List;

/**
 * pickerView对话框
 */

public class PickerViewDialogHelper {

    /**
     * Opens a date picker starting at selectData; the chosen time goes to onTimeSelectListener.
     */
    public static void pickTimeOfDate(Context context, Calendar selectData, TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        PickerViewDialog.pickTimeOfDate(context, selectData, onTimeSelectListener, R.color.colorPrimary, R.color.colorGreyMoreDeep, R.color.colorPrimary);
    }

    /**
     * The nested list types let each entry of one column carry its own list for the next column;
     * options1 to options3 are the starting indexes passed to the picker.
     */
    public static <T extends IPickerViewData> void pickOptionsPickerView(Context context, String title,
                                                                         List<T> datas1, List<List<T>> datas2, List<List<List<T>>> datas3,
                                                                         int options1, int options2, int options3,
                                                                         OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        PickerViewDialog.showOptionsPickerView(context, title, datas1, datas2, datas3, R.color.colorPrimary,
                R.color.colorGreyMoreDeep, R.color.colorPrimary, options1, options2, options3, onOptionsSelectListener);
    }
}
