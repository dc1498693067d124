/*
 * Binds five view fields of a SelectedSexPopupWindow to views in a source view by resource id, and
 * clears them on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class SelectedSexPopupWindow_ViewBinding implements Unbinder {
  private SelectedSexPopupWindow target;

  @UiThread
  public SelectedSexPopupWindow_ViewBinding(SelectedSexPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the layout must
    // contain four RelativeLayouts and one Button with these ids.
    target.rl_girl_selected = Utils.findRequiredViewAsType(source, R.id.rl_girl_selected, "field 'rl_girl_selected'", RelativeLayout.class);
    target.rl_boy_not_select = Utils.findRequiredViewAsType(source, R.id.rl_boy_not_select, "field 'rl_boy_not_select'", RelativeLayout.class);
    target.rl_gir_not_select = Utils.findRequiredViewAsType(source, R.id.rl_gir_not_select, "field 'rl_gir_not_select'", RelativeLayout.class);
    target.rl_boy_selected = Utils.findRequiredViewAsType(source, R.id.rl_boy_selected, "field 'rl_boy_selected'", RelativeLayout.class);
    target.btn_select_start_read = Utils.findRequiredViewAsType(source, R.id.btn_select_start_read, "field 'btn_select_start_read'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedSexPopupWindow target = this.target;
    // A second unbind throws, since the target reference was dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the popup's onClick and setListen would dereference null fields, so views must
    // not be used past unbind.
    target.rl_girl_selected = null;
    target.rl_boy_not_select = null;
    target.rl_gir_not_select = null;
    target.rl_boy_selected = null;
    target.btn_select_start_read = null;
  }
}
