package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.tordador.socialsciencecloud.R;

/**
 * Looks up the fragment's bound views by id and clears them again on unbind.
 */
public class FocusResponseTrendFragment_ViewBinding implements Unbinder {
  private FocusResponseTrendFragment target;

  @UiThread
  public FocusResponseTrendFragment_ViewBinding(FocusResponseTrendFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.tvDayData = Utils.findRequiredViewAsType(source, R.id.tv_day_data, "field 'tvDayData'", TextView.class);
    target.tvPeakValue = Utils.findRequiredViewAsType(source, R.id.tv_peak_value, "field 'tvPeakValue'", TextView.class);
    target.tvContinuedTime = Utils.findRequiredViewAsType(source, R.id.tv_continued_time, "field 'tvContinuedTime'", TextView.class);
    target.rbHour = Utils.findRequiredViewAsType(source, R.id.rb_hour, "field 'rbHour'", RadioButton.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    // rbDate is a RadioGroup, not a RadioButton, and must stay one in the layout.
    target.rbDate = Utils.findRequiredViewAsType(source, R.id.rb_date, "field 'rbDate'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.rbWb = Utils.findRequiredViewAsType(source, R.id.rb_wb, "field 'rbWb'", RadioButton.class);
    target.rbWm = Utils.findRequiredViewAsType(source, R.id.rb_wm, "field 'rbWm'", RadioButton.class);
    target.rgMediaType = Utils.findRequiredViewAsType(source, R.id.rg_media_type, "field 'rgMediaType'", RadioGroup.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusResponseTrendFragment target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields, so any repeat call reaches the check above.
    this.target = null;

    target.tvDayData = null;
    target.tvPeakValue = null;
    target.tvContinuedTime = null;
    target.rbHour = null;
    target.rbDay = null;
    target.rbDate = null;
    target.rbAll = null;
    target.rbWx = null;
    target.rbWb = null;
    target.rbWm = null;
    target.rgMediaType = null;
    // The fragment's chart loop reads this null and stops posting updates.
    target.chart = null;
  }
}
