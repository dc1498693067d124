/*
 * Connects the views of SellingCompletedActivity's layout to its fields and disconnects them
 * again. The constructors find each view by id under the given root and write it straight into the
 * activity's fields. unbind sets those same fields back to null and may run only once per binding.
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

public class SellingCompletedActivity_ViewBinding implements Unbinder {
  private SellingCompletedActivity target;

  /**
   * Uses the window's decor view as the root, so views are searched across the whole activity
   * layout.
   */
  @UiThread
  public SellingCompletedActivity_ViewBinding(SellingCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingCompletedActivity_ViewBinding(SellingCompletedActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is not of the given class, so the layout must contain all eight views.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.bga_selling = Utils.findRequiredViewAsType(source, R.id.bga_selling, "field 'bga_selling'", BGARefreshLayout.class);
    target.rv_selling = Utils.findRequiredViewAsType(source, R.id.rv_selling, "field 'rv_selling'", FastScrollRecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second call throw instead of running
    // again.
    SellingCompletedActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the activity's view fields are null; the activity unregisters from EventBus
    // before calling unbind so its handlers no longer run.
    target.iv_back_local = null;
    target.ll_root = null;
    target.rl_title_view2 = null;
    target.tv_title_view_name = null;
    target.bga_selling = null;
    target.rv_selling = null;
    target.load_view = null;
    target.tv_title_view_right = null;
  }
}
