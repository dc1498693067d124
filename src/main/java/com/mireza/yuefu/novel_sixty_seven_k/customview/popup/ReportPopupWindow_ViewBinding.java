/*
 * Binds the RecyclerView field of a ReportPopupWindow to the view with id rv_report in a source
 * view, and nulls it on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ReportPopupWindow_ViewBinding implements Unbinder {
  private ReportPopupWindow target;

  @UiThread
  public ReportPopupWindow_ViewBinding(ReportPopupWindow target, View source) {
    this.target = target;

    // Throws if rv_report is missing or is not a RecyclerView.
    target.rv_report = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rv_report'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPopupWindow target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_report = null;
  }
}
