/*
 * Fills the two view fields of a CategoryInterFragment from its inflated layout, and sets them
 * back to null on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class CategoryInterFragment_ViewBinding implements Unbinder {
  private CategoryInterFragment target;

  @UiThread
  public CategoryInterFragment_ViewBinding(CategoryInterFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type, so a
    // layout mismatch fails at bind time.
    target.rv_cate_left = Utils.findRequiredViewAsType(source, R.id.rv_cate_left, "field 'rv_cate_left'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryInterFragment target = this.target;
    // A second unbind call throws, so each binding is released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released views.
    target.rv_cate_left = null;
    target.load_view = null;
  }
}
