/*
 * Looks up each view that CategoryAllActivity needs from a root view by resource id, checks its
 * type and stores it in the activity's matching field, and unbind later sets those same fields
 * back to null. Butter Knife's Utils.findRequiredViewAsType throws an IllegalStateException naming
 * the quoted field if a view is missing or has the wrong class, so a layout change shows up at
 * bind time rather than as a later null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class CategoryAllActivity_ViewBinding implements Unbinder {
  /**
   * Set while the bindings are live; unbind resets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private CategoryAllActivity target;

  @UiThread
  public CategoryAllActivity_ViewBinding(CategoryAllActivity target) {
    // Uses the window's decor view as the search root, so this constructor only finds the views
    // after the activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryAllActivity_ViewBinding(CategoryAllActivity target, View source) {
    // The target is stored before any lookup, so unbind can reach it later.
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.gv_category2_1 = Utils.findRequiredViewAsType(source, R.id.gv_category2_1, "field 'gv_category2_1'", RecyclerView.class);
    target.gv_category2_2 = Utils.findRequiredViewAsType(source, R.id.gv_category2_2, "field 'gv_category2_2'", RecyclerView.class);
    target.gv_category2_3 = Utils.findRequiredViewAsType(source, R.id.gv_category2_3, "field 'gv_category2_3'", RecyclerView.class);
    target.gv_category2_4 = Utils.findRequiredViewAsType(source, R.id.gv_category2_4, "field 'gv_category2_4'", RecyclerView.class);
    target.gv_category2_5 = Utils.findRequiredViewAsType(source, R.id.gv_category2_5, "field 'gv_category2_5'", RecyclerView.class);
    target.bga_refresh_category2 = Utils.findRequiredViewAsType(source, R.id.bga_refresh_category2, "field 'bga_refresh_category2'", BGARefreshLayout.class);
    target.rv_category2 = Utils.findRequiredViewAsType(source, R.id.rv_category2, "field 'rv_category2'", RecyclerView.class);
    target.load_view2 = Utils.findRequiredViewAsType(source, R.id.load_view2, "field 'load_view2'", LoadView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAllActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.gv_category2_1 = null;
    target.gv_category2_2 = null;
    target.gv_category2_3 = null;
    target.gv_category2_4 = null;
    target.gv_category2_5 = null;
    target.bga_refresh_category2 = null;
    target.rv_category2 = null;
    target.load_view2 = null;
    target.load_view = null;
  }
}
