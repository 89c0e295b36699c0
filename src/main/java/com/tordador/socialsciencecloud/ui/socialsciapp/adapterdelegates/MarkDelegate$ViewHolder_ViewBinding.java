package com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordador.socialsciencecloud.R;

public class MarkDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MarkDelegate.ViewHolder target;

  /**
   * Throws when the layout has no tv_mark view, or when that view is not a TextView.
   */
  @UiThread
  public MarkDelegate$ViewHolder_ViewBinding(MarkDelegate.ViewHolder target, View source) {
    this.target = target;

    target.tvNMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvNMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind throws, because the target was set to null on the first call.
    MarkDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNMark = null;
  }
}
