/*
 * Looks up six views of a RechargeHistoryFragment in a given root view by resource id and stores
 * them in the fragment's fields, then clears those fields again on unbind. Each lookup goes
 * through Utils.findRequiredViewAsType, which checks the view against the expected class and uses
 * the quoted field name when it reports a missing or mismatched view. The constructor must run
 * once the layout is inflated, and unbind may run only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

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

public class RechargeHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind, so null here means the bindings
   * are already cleared.
   */
  private RechargeHistoryFragment target;

  @UiThread
  public RechargeHistoryFragment_ViewBinding(RechargeHistoryFragment target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.bga_recharge_history = Utils.findRequiredViewAsType(source, R.id.bga_recharge_history, "field 'bga_recharge_history'", BGARefreshLayout.class);
    target.rv_wallet_recharge = Utils.findRequiredViewAsType(source, R.id.rv_wallet_recharge, "field 'rv_wallet_recharge'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeHistoryFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    // Nulling each bound field stops the fragment from holding views that belong to a destroyed
    // view tree.
    target.iv_back_local = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.bga_recharge_history = null;
    target.rv_wallet_recharge = null;
    target.load_view = null;
  }
}
