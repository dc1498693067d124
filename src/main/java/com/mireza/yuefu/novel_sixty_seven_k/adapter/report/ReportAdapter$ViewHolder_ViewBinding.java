/*
 * Wires a report row holder to its one text view. The constructor finds the required view in the
 * inflated row and stores it on the holder. unbind clears that field and the binding's own
 * reference, so it can run only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  @UiThread
  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_report_content = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tv_report_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_report_content = null;
  }
}
