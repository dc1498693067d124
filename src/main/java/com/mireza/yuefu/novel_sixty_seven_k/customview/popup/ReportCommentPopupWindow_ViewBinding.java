/*
 * Binds five LinearLayout fields of a ReportCommentPopupWindow to views found by id in a source
 * view, and clears them again on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ReportCommentPopupWindow_ViewBinding implements Unbinder {
  private ReportCommentPopupWindow target;

  @UiThread
  public ReportCommentPopupWindow_ViewBinding(ReportCommentPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a LinearLayout, so a layout
    // without all five ids fails here at construction.
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.ll_5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCommentPopupWindow target = this.target;
    // A second unbind throws rather than passing silently, because the first call already dropped
    // the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.ll_5 = null;
  }
}
