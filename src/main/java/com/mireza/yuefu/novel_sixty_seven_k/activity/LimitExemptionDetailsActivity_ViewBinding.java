/*
 * Binds the five views of LimitExemptionDetailsActivity by resource id onto its fields and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one accepts any root view.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class LimitExemptionDetailsActivity_ViewBinding implements Unbinder {
  private LimitExemptionDetailsActivity target;

  @UiThread
  public LimitExemptionDetailsActivity_ViewBinding(LimitExemptionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitExemptionDetailsActivity_ViewBinding(LimitExemptionDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or has another view type; the quoted
    // field name goes into that error.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.bga_selling = Utils.findRequiredViewAsType(source, R.id.bga_selling, "field 'bga_selling'", BGARefreshLayout.class);
    target.rv_selling = Utils.findRequiredViewAsType(source, R.id.rv_selling, "field 'rv_selling'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  /**
   * A second call throws because target was already set to null, so the activity must unbind
   * exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    LimitExemptionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back_local = null;
    target.tv_title_view_name = null;
    target.bga_selling = null;
    target.rv_selling = null;
    target.load_view = null;
  }
}
