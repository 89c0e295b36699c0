package com.tordador.socialsciencecloud.ui.socialsciapp.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tordador.socialsciencecloud.R;

public class BannerDelegate$ViewHolder_ViewBinding implements Unbinder {
  private BannerDelegate.ViewHolder target;

  /**
   * Throws when the layout has no view with id cb, or when that view is not a ConvenientBanner.
   */
  @UiThread
  public BannerDelegate$ViewHolder_ViewBinding(BannerDelegate.ViewHolder target, View source) {
    this.target = target;

    target.cbHome = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cbHome'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind throws, because the target was set to null on the first call.
    BannerDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbHome = null;
  }
}
