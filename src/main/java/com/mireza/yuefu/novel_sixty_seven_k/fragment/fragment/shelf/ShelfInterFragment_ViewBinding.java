/*
 * Binds four views of ShelfInterFragment by id and clears them again. Each lookup uses
 * findRequiredViewAsType, which throws when the id is missing or the view has another type. unbind
 * clears its target reference before nulling the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.shelf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.SwipeMenuRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class ShelfInterFragment_ViewBinding implements Unbinder {
  private ShelfInterFragment target;

  @UiThread
  public ShelfInterFragment_ViewBinding(ShelfInterFragment target, View source) {
    this.target = target;

    target.bga_refresh_shelf_inter = Utils.findRequiredViewAsType(source, R.id.bga_refresh_shelf_inter, "field 'bga_refresh_shelf_inter'", BGARefreshLayout.class);
    // The field tv_sian receives the view whose id is tv_sign.
    target.tv_sian = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sian'", TextView.class);
    // The list is looked up as SwipeMenuRecyclerView, so the layout must hold that type under
    // rv_shelf_inter.
    target.rv_shelf_inter = Utils.findRequiredViewAsType(source, R.id.rv_shelf_inter, "field 'rv_shelf_inter'", SwipeMenuRecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfInterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bga_refresh_shelf_inter = null;
    target.tv_sian = null;
    target.rv_shelf_inter = null;
    target.load_view = null;
  }
}
