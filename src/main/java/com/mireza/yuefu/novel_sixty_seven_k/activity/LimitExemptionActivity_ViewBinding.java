/*
 * Connects each view field of LimitExemptionActivity to the view with the matching id, and
 * releases those references again. The constructor looks up every field once and casts it to its
 * declared type. unbind later sets all those fields back to null and may run only once. The
 * activity gets an instance from ButterKnife.bind in onCreate and calls unbind in onDestroy.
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

import com.youth.banner.Banner;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.StickyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class LimitExemptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private LimitExemptionActivity target;

  @UiThread
  public LimitExemptionActivity_ViewBinding(LimitExemptionActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, that is, the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitExemptionActivity_ViewBinding(LimitExemptionActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field
    // description is used in the error if the view is missing or has the wrong type, so binding
    // fails at creation rather than on first use.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.bga_limit_exemption = Utils.findRequiredViewAsType(source, R.id.bga_limit_exemption, "field 'bga_limit_exemption'", BGARefreshLayout.class);
    target.ssv_limit_exemption = Utils.findRequiredViewAsType(source, R.id.ssv_limit_exemption, "field 'ssv_limit_exemption'", StickyScrollView.class);
    target.view_flow_header = Utils.findRequiredViewAsType(source, R.id.view_flow_header, "field 'view_flow_header'", Banner.class);
    target.tv_limit_exemption = Utils.findRequiredViewAsType(source, R.id.tv_limit_exemption, "field 'tv_limit_exemption'", TextView.class);
    target.ll_limit_exemption = Utils.findRequiredViewAsType(source, R.id.ll_limit_exemption, "field 'll_limit_exemption'", LinearLayout.class);
    target.rv_limit_exemption = Utils.findRequiredViewAsType(source, R.id.rv_limit_exemption, "field 'rv_limit_exemption'", RecyclerView.class);
    target.ll_next_exemption = Utils.findRequiredViewAsType(source, R.id.ll_next_exemption, "field 'll_next_exemption'", LinearLayout.class);
    target.rv_next_exemption = Utils.findRequiredViewAsType(source, R.id.rv_next_exemption, "field 'rv_next_exemption'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitExemptionActivity target = this.target;
    // A second call throws instead of running silently, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled; from this point the activity's
    // view fields must not be used.
    this.target = null;

    target.iv_back_local = null;
    target.ll_root = null;
    target.iv_search = null;
    target.bga_limit_exemption = null;
    target.ssv_limit_exemption = null;
    target.view_flow_header = null;
    target.tv_limit_exemption = null;
    target.ll_limit_exemption = null;
    target.rv_limit_exemption = null;
    target.ll_next_exemption = null;
    target.rv_next_exemption = null;
    target.load_view = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
  }
}
