// Stand-in for the unserved library com.bigkoo.pickerview.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/** Options dialog with up to three linked wheels: level 2 lists belong to the level 1 choice, level 3 to level 2. */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int[] selected = new int[3];
    private boolean[] cyclic = new boolean[3];
    private final NumberPicker[] pickers = new NumberPicker[3];

    public interface OnOptionsSelectListener { void onOptionsSelect(int options1, int options2, int options3, View v); }
    private OptionsPickerView(Context context, OnOptionsSelectListener listener) { super(context); this.listener = listener; }

    /** items2 and items3 may be null or shorter than the upper level (that level then has no wheel). */
    public void setPicker(List<T> items1, List<List<T>> items2, List<List<List<T>>> items3) {
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
    }

    @Override
    protected void buildWheels() {
        for (int i = 0; i < 3; i++) {
            // The wheels here are the platform's NumberPicker views, unlike Android-PickerView,
            // which draws its own WheelView.
            NumberPicker p = pickers[i] = addWheel(null);
            final int level = i;
            p.setOnValueChangedListener((w, o, n) -> {
                selected[level] = n;
                fill(level + 1, 0);
            });
        }
        fill(0, selected[0]);
    }

    private List<T> level(int i) {
        if (i == 0) return items1;
        if (i == 1) return items2 != null && selected[0] < items2.size() ? items2.get(selected[0]) : null;
        if (items3 == null || selected[0] >= items3.size()) return null;
        List<List<T>> l = items3.get(selected[0]);
        return l != null && selected[1] < l.size() ? l.get(selected[1]) : null;
    }

    /** Shows level i's items at position pos, then refills the levels below. */
    private void fill(int i, int pos) {
        if (i > 2) return;
        List<T> items = level(i);
        NumberPicker p = pickers[i];
        boolean has = items != null && !items.isEmpty();
        p.setVisibility(has ? View.VISIBLE : View.GONE);
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(has ? items.size() - 1 : 0);
        if (has) {
            String[] texts = new String[items.size()];
            for (int k = 0; k < texts.length; k++) {
                T t = items.get(k);
                texts[k] = t instanceof IPickerViewData ? ((IPickerViewData) t).getPickerViewText() : String.valueOf(t);
            }
            p.setDisplayedValues(texts);
        }
        p.setWrapSelectorWheel(cyclic[i]);
        selected[i] = has ? Math.max(0, Math.min(pos, items.size() - 1)) : 0;
        p.setValue(selected[i]);
        fill(i + 1, i + 1 < 3 ? selected[i + 1] : 0);
    }

    @Override
    protected void submit() { listener.onOptionsSelect(selected[0], selected[1], selected[2], wheels); }

    public static class Builder {
        private final OptionsPickerView p;

        public Builder(Context context, OnOptionsSelectListener listener) { p = new OptionsPickerView(context, listener); }
        public Builder setSubmitText(String text) { p.submitText = text; return this; }
        public Builder setCancelText(String text) { p.cancelText = text; return this; }
        public Builder setTitleText(String text) { p.title = text; return this; }
        /** Text size (sp) of the submit and cancel buttons. */
        public Builder setSubCalSize(int size) { p.buttonSize = size; return this; }
        public Builder setTitleSize(int size) { p.titleSize = size; return this; }
        public Builder setTitleColor(int color) { p.titleColor = color; return this; }
        public Builder setSubmitColor(int color) { p.submitColor = color; return this; }
        public Builder setCancelColor(int color) { p.cancelColor = color; return this; }
        public Builder setContentTextSize(int size) { p.contentSize = size; return this; }
        public Builder setCyclic(boolean c1, boolean c2, boolean c3) { p.cyclic = new boolean[]{c1, c2, c3}; return this; }
        public Builder setSelectOptions(int o1, int o2, int o3) { p.selected = new int[]{o1, o2, o3}; return this; }
        public Builder setOutSideCancelable(boolean cancelable) { p.outSideCancelable = cancelable; return this; }
        public OptionsPickerView build() { return p; }
    }
}
