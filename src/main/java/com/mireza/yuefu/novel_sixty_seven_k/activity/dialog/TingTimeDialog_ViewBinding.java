/*
 * Binds TingTimeDialog's mRvBg to the RecyclerView with id read_setting_rv_bg, found in the dialog
 * window's decor view unless a root view is given, and clears that field on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class TingTimeDialog_ViewBinding implements Unbinder {
  private TingTimeDialog target;

  @UiThread
  public TingTimeDialog_ViewBinding(TingTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TingTimeDialog_ViewBinding(TingTimeDialog target, View source) {
    this.target = target;

    target.mRvBg = Utils.findRequiredViewAsType(source, R.id.read_setting_rv_bg, "field 'mRvBg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TingTimeDialog target = this.target;
    // Unbinding twice throws, because the first call drops the target reference before it clears
    // the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBg = null;
  }
}
