package com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordador.socialsciencecloud.R;

public class GridItemsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private GridItemsDelegate.ViewHolder target;

  /**
   * Throws when the layout has no rl_data view, or when that view is not a RecyclerView.
   */
  @UiThread
  public GridItemsDelegate$ViewHolder_ViewBinding(GridItemsDelegate.ViewHolder target, View source) {
    this.target = target;

    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind throws, because the target was set to null on the first call.
    GridItemsDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlData = null;
  }
}
