// Stand-in for the unserved library com.bigkoo.pickerview.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.*;

/** A dialog of side-by-side wheels with a title, a submit and a cancel button. */
public abstract class BasePickerView {
    protected final Context context;
    protected LinearLayout wheels;
    String title = "", submitText = "确定", cancelText = "取消";
    int titleColor = 0xFF333333, submitColor = 0xFF1E88E5, cancelColor = 0xFF757575, centerColor, titleSize = 18, buttonSize = 16, contentSize;
    boolean outSideCancelable = true;
    private AlertDialog dialog;

    BasePickerView(Context context) {
        this.context = context;
    }

    /** Adds a wheel, followed by a unit label when unit is not null. */
    protected NumberPicker addWheel(String unit) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Content text size and centre colour reach the wheels only on Android Q and later in this
        // stub, unlike the library's own wheel view, which applies them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (contentSize > 0) p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentSize, context.getResources().getDisplayMetrics()));
            if (centerColor != 0) p.setTextColor(centerColor);
        }
        wheels.addView(p);
        if (unit != null) {
            TextView t = new TextView(context);
            t.setText(unit);
            wheels.addView(t);
        }
        return p;
    }

    /** Fills {@link #wheels}. */
    protected abstract void buildWheels();

    /** Reports the wheels' values to the listener. */
    protected abstract void submit();

    public void show() {
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        buildWheels();
        TextView t = new TextView(context);
        t.setText(title);
        t.setTextColor(titleColor);
        t.setTextSize(titleSize);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 24, 0, 24);
        dialog = new AlertDialog.Builder(context).setCustomTitle(t).setView(wheels)
                .setPositiveButton(submitText, (d, w) -> submit()).setNegativeButton(cancelText, null).create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
        style(dialog.getButton(AlertDialog.BUTTON_POSITIVE), submitColor);
        style(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), cancelColor);
    }

    private void style(Button b, int color) { if (b == null) return; b.setTextColor(color); b.setTextSize(buttonSize); }
}
