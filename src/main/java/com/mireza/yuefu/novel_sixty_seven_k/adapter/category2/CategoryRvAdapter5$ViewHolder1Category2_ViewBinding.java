/*
 * Wires the two views of a CategoryRvAdapter5.ViewHolder1Category2 row and later clears them. The
 * constructor finds each view by id in the row's root and stores it on the holder. unbind nulls
 * those fields and the target reference, so a second unbind call throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.category2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class CategoryRvAdapter5$ViewHolder1Category2_ViewBinding implements Unbinder {
  private CategoryRvAdapter5.ViewHolder1Category2 target;

  @UiThread
  public CategoryRvAdapter5$ViewHolder1Category2_ViewBinding(
      CategoryRvAdapter5.ViewHolder1Category2 target, View source) {
    this.target = target;

    target.ll_cate_root = Utils.findRequiredViewAsType(source, R.id.ll_cate_root, "field 'll_cate_root'", LinearLayout.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRvAdapter5.ViewHolder1Category2 target = this.target;
    // A second unbind is rejected here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_cate_root = null;
    target.tv_cate = null;
  }
}
