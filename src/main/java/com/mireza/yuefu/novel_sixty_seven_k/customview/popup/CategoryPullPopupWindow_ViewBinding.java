/*
 * Fills and clears the three RecyclerView fields of CategoryPullPopupWindow for ButterKnife.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class CategoryPullPopupWindow_ViewBinding implements Unbinder {
  private CategoryPullPopupWindow target;

  @UiThread
  public CategoryPullPopupWindow_ViewBinding(CategoryPullPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if the source view lacks the id or the view is not a RecyclerView, and
    // the field description names the field in the message.
    target.gv_category2_3 = Utils.findRequiredViewAsType(source, R.id.gv_category2_3, "field 'gv_category2_3'", RecyclerView.class);
    target.gv_category2_4 = Utils.findRequiredViewAsType(source, R.id.gv_category2_4, "field 'gv_category2_4'", RecyclerView.class);
    target.gv_category2_5 = Utils.findRequiredViewAsType(source, R.id.gv_category2_5, "field 'gv_category2_5'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPullPopupWindow target = this.target;
    // A second unbind throws, which is why the popup nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the popup's list fields are null until it is bound again.
    target.gv_category2_3 = null;
    target.gv_category2_4 = null;
    target.gv_category2_5 = null;
  }
}
