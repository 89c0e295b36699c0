package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.tordador.socialsciencecloud.R;

/**
 * Binds the fragment's pie chart and list from the inflated source view; unbind clears both fields
 * again.
 */
public class FocusResponseAnalysisFragment_ViewBinding implements Unbinder {
  private FocusResponseAnalysisFragment target;

  @UiThread
  public FocusResponseAnalysisFragment_ViewBinding(FocusResponseAnalysisFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the quoted field in the message.
    target.pchart = Utils.findRequiredViewAsType(source, R.id.pchart, "field 'pchart'", PieChart.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusResponseAnalysisFragment target = this.target;
    // Unbinding works once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pchart = null;
    target.rlData = null;
  }
}
