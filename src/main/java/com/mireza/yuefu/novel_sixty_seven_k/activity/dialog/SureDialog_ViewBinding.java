/*
 * Fills SureDialog's three annotated TextView fields by id from a root view and nulls them in
 * unbind. The root is the decor view when only the dialog is passed. A missing or mistyped view
 * throws during binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class SureDialog_ViewBinding implements Unbinder {
  private SureDialog target;

  @UiThread
  public SureDialog_ViewBinding(SureDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureDialog_ViewBinding(SureDialog target, View source) {
    this.target = target;

    target.tv_user_sure = Utils.findRequiredViewAsType(source, R.id.tv_user_sure, "field 'tv_user_sure'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureDialog target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_sure = null;
    target.tv_sure = null;
    target.tv_cancel = null;
  }
}
