/*
 * Binds six view fields of a ShelfMorePopupWindow to views looked up by id inside a source view,
 * then clears them again. The constructor finds and casts each view. unbind() nulls the same
 * fields and can run only once per binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ShelfMorePopupWindow_ViewBinding implements Unbinder {
  private ShelfMorePopupWindow target;

  @UiThread
  public ShelfMorePopupWindow_ViewBinding(ShelfMorePopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when the id is absent from source or the view has
    // another type, so a layout change shows up here and not later as a null field.
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_wall = Utils.findRequiredViewAsType(source, R.id.ll_wall, "field 'll_wall'", LinearLayout.class);
    target.iv_wall = Utils.findRequiredViewAsType(source, R.id.iv_wall, "field 'iv_wall'", ImageView.class);
    target.tv_wall = Utils.findRequiredViewAsType(source, R.id.tv_wall, "field 'tv_wall'", TextView.class);
    target.ll_import_local = Utils.findRequiredViewAsType(source, R.id.ll_import_local, "field 'll_import_local'", LinearLayout.class);
    target.ll_cover_model = Utils.findRequiredViewAsType(source, R.id.ll_cover_model, "field 'll_cover_model'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfMorePopupWindow target = this.target;
    // The target is cleared before the fields, so a second unbind() throws here and touches no
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_edit = null;
    target.ll_wall = null;
    target.iv_wall = null;
    target.tv_wall = null;
    target.ll_import_local = null;
    target.ll_cover_model = null;
  }
}
