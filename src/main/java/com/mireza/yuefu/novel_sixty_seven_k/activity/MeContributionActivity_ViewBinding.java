/*
 * Connects MeContributionActivity's annotated view fields to the views in its layout, and releases
 * them again. The one-argument constructor looks the views up under the activity's window decor
 * view. The two-argument form does each lookup, and any lookup fails with an exception if a view
 * id is missing or the view has another type. unbind nulls every bound field and throws
 * IllegalStateException if it is called a second time.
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

public class MeContributionActivity_ViewBinding implements Unbinder {
  private MeContributionActivity target;

  @UiThread
  public MeContributionActivity_ViewBinding(MeContributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeContributionActivity_ViewBinding(MeContributionActivity target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.bga_share_contribution = Utils.findRequiredViewAsType(source, R.id.bga_share_contribution, "field 'bga_share_contribution'", BGARefreshLayout.class);
    target.rv_share_contribution = Utils.findRequiredViewAsType(source, R.id.rv_share_contribution, "field 'rv_share_contribution'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields are nulled, so a repeated call hits the
    // null check and throws.
    MeContributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.bga_share_contribution = null;
    target.rv_share_contribution = null;
    target.load_view = null;
  }
}
