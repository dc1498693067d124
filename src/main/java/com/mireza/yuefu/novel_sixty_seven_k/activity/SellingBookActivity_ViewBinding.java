/*
 * Binds seven views of SellingBookActivity's layout to its @BindView fields by id, and sets each
 * back to null on unbind. ButterKnife.bind in onCreate builds this object, and onDestroy calls
 * unbind on it after unregistering from events.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class SellingBookActivity_ViewBinding implements Unbinder {
  private SellingBookActivity target;

  @UiThread
  public SellingBookActivity_ViewBinding(SellingBookActivity target) {
    // With only the activity given, lookups search its window's decor view, so setContentView must
    // come first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingBookActivity_ViewBinding(SellingBookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name appears in that error.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.bga_selling = Utils.findRequiredViewAsType(source, R.id.bga_selling, "field 'bga_selling'", BGARefreshLayout.class);
    target.rv_selling = Utils.findRequiredViewAsType(source, R.id.rv_selling, "field 'rv_selling'", FastScrollRecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellingBookActivity target = this.target;
    // A second unbind throws, so only the single call made in onDestroy is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's fields no longer reference the views.
    target.iv_back_local = null;
    target.ll_root = null;
    target.rl_title_view2 = null;
    target.tv_title_view_name = null;
    target.bga_selling = null;
    target.rv_selling = null;
    target.load_view = null;
  }
}
