/*
 * Binds four views of BulkInterFragment by id and clears them again. The constructor looks up each
 * view with findRequiredViewAsType, which throws if the id is absent or the view has another type.
 * unbind first takes and nulls its own reference to the target, so a second call throws
 * IllegalStateException; it then sets each bound field back to null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.shelf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class BulkInterFragment_ViewBinding implements Unbinder {
  private BulkInterFragment target;

  @UiThread
  public BulkInterFragment_ViewBinding(BulkInterFragment target, View source) {
    this.target = target;

    target.bga_refresh_shelf_inter = Utils.findRequiredViewAsType(source, R.id.bga_refresh_shelf_inter, "field 'bga_refresh_shelf_inter'", BGARefreshLayout.class);
    // The field tv_sian receives the view whose id is tv_sign.
    target.tv_sian = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sian'", TextView.class);
    target.rv_shelf_inter = Utils.findRequiredViewAsType(source, R.id.rv_shelf_inter, "field 'rv_shelf_inter'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulkInterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bga_refresh_shelf_inter = null;
    target.tv_sian = null;
    target.rv_shelf_inter = null;
    target.load_view = null;
  }
}
