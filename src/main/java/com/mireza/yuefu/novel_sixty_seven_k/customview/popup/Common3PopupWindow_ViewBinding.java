/*
 * Binds the views of a Common3PopupWindow. The constructor looks up each view id in the source
 * view and stores it in the matching field of the target, and unbind clears those fields so the
 * popup no longer holds its views.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class Common3PopupWindow_ViewBinding implements Unbinder {
  private Common3PopupWindow target;

  @UiThread
  public Common3PopupWindow_ViewBinding(Common3PopupWindow target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the Butterknife
    // utility throw with the field named in its message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_et_container = Utils.findRequiredViewAsType(source, R.id.ll_et_container, "field 'll_et_container'", LinearLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.iv_clear1 = Utils.findRequiredViewAsType(source, R.id.iv_clear1, "field 'iv_clear1'", ImageView.class);
    // The two line views are kept as plain View, so no type check applies to them.
    target.view_lin_1 = Utils.findRequiredView(source, R.id.view_lin_1, "field 'view_lin_1'");
    target.view_lin_2 = Utils.findRequiredView(source, R.id.view_lin_2, "field 'view_lin_2'");
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.iv_clear2 = Utils.findRequiredViewAsType(source, R.id.iv_clear2, "field 'iv_clear2'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  /**
   * A subclass binding that overrides unbind must call this one, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    Common3PopupWindow target = this.target;
    // A second unbind throws instead of passing silently, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_et_container = null;
    target.ll_1 = null;
    target.et1 = null;
    target.iv_clear1 = null;
    target.view_lin_1 = null;
    target.view_lin_2 = null;
    target.et2 = null;
    target.iv_clear2 = null;
    target.tv_cancel = null;
    target.tv_sure = null;
  }
}
