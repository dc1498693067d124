/*
 * Binds six view fields of a SharePopupWindow to views found by resource id in a source view, and
 * nulls them on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
  private SharePopupWindow target;

  @UiThread
  public SharePopupWindow_ViewBinding(SharePopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class, so the layout
    // must supply five LinearLayouts and one Button with these ids.
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    target.ll_circle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
    target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
    target.ll_report = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    target.ll_btn_cancel = Utils.findRequiredViewAsType(source, R.id.ll_btn_cancel, "field 'll_btn_cancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopupWindow target = this.target;
    // Throws on a second call because the first call dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any listener still touching these fields after unbind would hit null, which is why the popup
    // uses only captured values after dismissing.
    target.ll_wechat = null;
    target.ll_circle = null;
    target.ll_qq = null;
    target.ll_report = null;
    target.bt_cancel = null;
    target.ll_btn_cancel = null;
  }
}
