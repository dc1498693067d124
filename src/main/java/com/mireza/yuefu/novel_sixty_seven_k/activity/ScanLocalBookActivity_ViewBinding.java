/*
 * Looks up ScanLocalBookActivity's back icon, root layout and RecyclerView by id, by default in
 * the window's decor view, and stores them in the activity's fields. unbind later sets those
 * fields to null so the activity no longer holds the views.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ScanLocalBookActivity_ViewBinding implements Unbinder {
  private ScanLocalBookActivity target;

  @UiThread
  public ScanLocalBookActivity_ViewBinding(ScanLocalBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLocalBookActivity_ViewBinding(ScanLocalBookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is of another class, so a layout that lacks one
    // of these ids fails at bind time.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rv_scan_local = Utils.findRequiredViewAsType(source, R.id.rv_scan_local, "field 'rv_scan_local'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanLocalBookActivity target = this.target;
    // Only one unbind is allowed; the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back_local = null;
    target.ll_root = null;
    target.rv_scan_local = null;
  }
}
