/*
 * Moves the four views of one recharge-history row out of an inflated item view into the matching
 * fields of a ViewHolderRechargeHistory, then clears those fields again on unbind. The constructor
 * fills every field at once, and unbind may run only once per binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RechargeHistoryAdapter$ViewHolderRechargeHistory_ViewBinding implements Unbinder {
  private RechargeHistoryAdapter.ViewHolderRechargeHistory target;

  @UiThread
  public RechargeHistoryAdapter$ViewHolderRechargeHistory_ViewBinding(
      RechargeHistoryAdapter.ViewHolderRechargeHistory target, View source) {
    // The holder is kept so that unbind can later clear the same fields it filled here.
    this.target = target;

    // Each lookup throws if the layout has no view with this id or the view is not of the given
    // class; the quoted field name is used in that error message.
    target.iv_recharge_history = Utils.findRequiredViewAsType(source, R.id.iv_recharge_history, "field 'iv_recharge_history'", ImageView.class);
    target.tv_recharge_history_money = Utils.findRequiredViewAsType(source, R.id.tv_recharge_history_money, "field 'tv_recharge_history_money'", TextView.class);
    target.tv_recharge_history_time = Utils.findRequiredViewAsType(source, R.id.tv_recharge_history_time, "field 'tv_recharge_history_time'", TextView.class);
    target.tv_recharge_history_status = Utils.findRequiredViewAsType(source, R.id.tv_recharge_history_status, "field 'tv_recharge_history_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeHistoryAdapter.ViewHolderRechargeHistory target = this.target;
    // The target is nulled on the first unbind, so a second call fails at once instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_recharge_history = null;
    target.tv_recharge_history_money = null;
    target.tv_recharge_history_time = null;
    target.tv_recharge_history_status = null;
  }
}
