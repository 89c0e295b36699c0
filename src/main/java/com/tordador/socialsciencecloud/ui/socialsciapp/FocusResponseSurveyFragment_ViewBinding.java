package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.androidcustomview.widget.CircleProgressBarView;
import com.tordador.socialsciencecloud.R;

/**
 * Binds the survey fragment's seven views by id; the two adapter fields are left alone.
 */
public class FocusResponseSurveyFragment_ViewBinding implements Unbinder {
  private FocusResponseSurveyFragment target;

  @UiThread
  public FocusResponseSurveyFragment_ViewBinding(FocusResponseSurveyFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, naming the field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cpb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'cpb'", CircleProgressBarView.class);
    target.rlMediaPlatform = Utils.findRequiredViewAsType(source, R.id.rl_media_platform, "field 'rlMediaPlatform'", RecyclerView.class);
    target.tvRelAll = Utils.findRequiredViewAsType(source, R.id.tv_rel_all, "field 'tvRelAll'", TextView.class);
    target.tvRelCate = Utils.findRequiredViewAsType(source, R.id.tv_rel_cate, "field 'tvRelCate'", TextView.class);
    target.rlCateEvent = Utils.findRequiredViewAsType(source, R.id.rl_cate_event, "field 'rlCateEvent'", RecyclerView.class);
    target.rlMediaPar = Utils.findRequiredViewAsType(source, R.id.rl_media_par, "field 'rlMediaPar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusResponseSurveyFragment target = this.target;
    // Unbinding works once; a second call throws. Every field is nulled so the fragment holds no
    // views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.cpb = null;
    target.rlMediaPlatform = null;
    target.tvRelAll = null;
    target.tvRelCate = null;
    target.rlCateEvent = null;
    target.rlMediaPar = null;
  }
}
