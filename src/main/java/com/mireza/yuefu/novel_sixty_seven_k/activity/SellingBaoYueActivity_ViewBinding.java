/*
 * Finds five views by id and stores each into the matching field of a SellingBaoYueActivity, then
 * sets those fields back to null on unbind. The one-argument constructor searches the window's
 * decor view, and each binding may be unbound only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class SellingBaoYueActivity_ViewBinding implements Unbinder {
  private SellingBaoYueActivity target;

  @UiThread
  public SellingBaoYueActivity_ViewBinding(SellingBaoYueActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingBaoYueActivity_ViewBinding(SellingBaoYueActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class; the
    // quoted field name appears in that error.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.bga_selling = Utils.findRequiredViewAsType(source, R.id.bga_selling, "field 'bga_selling'", BGARefreshLayout.class);
    target.rv_selling = Utils.findRequiredViewAsType(source, R.id.rv_selling, "field 'rv_selling'", FastScrollRecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellingBaoYueActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, because this.target was nulled just above.
    target.iv_back_local = null;
    target.tv_title_view_name = null;
    target.bga_selling = null;
    target.rv_selling = null;
    target.load_view = null;
  }
}
