/*
 * Binds the three view fields of a CategoryRightFragment from its inflated layout and clears them
 * on unbind. The refresh layout, the grid list and the loading view are each looked up by id and
 * checked against their expected type. unbind can run only once for each binding.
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
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class CategoryRightFragment_ViewBinding implements Unbinder {
  private CategoryRightFragment target;

  @UiThread
  public CategoryRightFragment_ViewBinding(CategoryRightFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another type, so the
    // layout must contain all three ids.
    target.bga_refresh_cate = Utils.findRequiredViewAsType(source, R.id.bga_refresh_cate, "field 'bga_refresh_cate'", BGARefreshLayout.class);
    target.rv_cate_right = Utils.findRequiredViewAsType(source, R.id.rv_cate_right, "field 'rv_cate_right'", RecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadView'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRightFragment target = this.target;
    // Calling unbind a second time throws, since the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the released views.
    target.bga_refresh_cate = null;
    target.rv_cate_right = null;
    target.loadView = null;
  }
}
