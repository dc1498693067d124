/*
 * Finds the four views of a LoginPopupWindow by resource id and stores them in its fields. A
 * lookup that finds no view or a view of the wrong type throws, and unbind clears the fields.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class LoginPopupWindow_ViewBinding implements Unbinder {
  private LoginPopupWindow target;

  @UiThread
  public LoginPopupWindow_ViewBinding(LoginPopupWindow target, View source) {
    this.target = target;

    // Each lookup names its field so that a missing or mistyped view can be reported clearly.
    target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.bt_left = Utils.findRequiredViewAsType(source, R.id.bt_left, "field 'bt_left'", Button.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPopupWindow target = this.target;
    // A second unbind is an error; LoginPopupWindow avoids it by nulling its Unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog_title = null;
    target.tv_comment = null;
    target.bt_left = null;
    target.bt_right = null;
  }
}
