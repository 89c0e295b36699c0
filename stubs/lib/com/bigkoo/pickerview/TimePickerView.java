// Stand-in for the unserved library com.bigkoo.pickerview.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import java.util.Calendar;
import java.util.Date;

/** Date/time dialog: one wheel per shown field (year, month, day, hour, minute, second), kept inside the range. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, true, true, true};
    private Calendar date = Calendar.getInstance(), start, end;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public interface OnTimeSelectListener { void onTimeSelect(Date date, View v); }
    private TimePickerView(Context context, OnTimeSelectListener listener) { super(context); this.listener = listener; }

    @Override
    protected void buildWheels() {
        Calendar c = clamp((Calendar) date.clone());
        for (int i = 0; i < 6; i++) {
            pickers[i] = null;
            if (!type[i]) continue;
            NumberPicker p = pickers[i] = addWheel(UNITS[i]);
            int f = FIELDS[i];
            // Only the year wheel is limited by the range here, so months, days and times outside
            // it in the first or last year stay selectable and are pulled back by clamp on submit,
            // unlike the library, which narrows those wheels as well.
            p.setMinValue(f == Calendar.YEAR ? (start == null ? 1900 : start.get(f)) : c.getActualMinimum(f) + shown(f));
            p.setMaxValue(f == Calendar.YEAR ? (end == null ? 2100 : end.get(f)) : f == Calendar.DAY_OF_MONTH ? 31 : c.getActualMaximum(f) + shown(f));
            p.setValue(c.get(f) + shown(f));
        }
        for (int i = 0; i < 2; i++) if (pickers[i] != null) pickers[i].setOnValueChangedListener((p, o, n) -> fitDays());
        fitDays();
    }

    /** What a wheel adds to the field's value: the month wheel holds 1–12 for Calendar's 0–11. */
    private static int shown(int field) { return field == Calendar.MONTH ? 1 : 0; }

    /** The day wheel ends at the chosen month's last day. */
    private void fitDays() { if (pickers[2] != null) pickers[2].setMaxValue(read().getActualMaximum(Calendar.DAY_OF_MONTH)); }

    private Calendar read() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) c.set(FIELDS[i], pickers[i].getValue() - shown(FIELDS[i]));
        }
        if (pickers[2] != null) c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        else c.set(Calendar.DAY_OF_MONTH, Math.min(date.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (start != null && c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        if (end != null && c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
        return c;
    }

    @Override
    protected void submit() { listener.onTimeSelect(clamp(read()).getTime(), wheels); }

    public static class Builder {
        private final TimePickerView p;

        public Builder(Context context, OnTimeSelectListener listener) { p = new TimePickerView(context, listener); }
        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) { p.type = type; return this; }
        /** The time shown first. */
        public Builder setDate(Calendar date) { if (date != null) p.date = date; return this; }
        public Builder setRangDate(Calendar start, Calendar end) { p.start = start; p.end = end; return this; }
        public Builder setTitleText(String title) { p.title = title; return this; }
        public Builder setSubmitColor(int color) { p.submitColor = color; return this; }
        public Builder setCancelColor(int color) { p.cancelColor = color; return this; }
        public Builder setTextColorCenter(int color) { p.centerColor = color; return this; }
        public TimePickerView build() { return p; }
    }
}
