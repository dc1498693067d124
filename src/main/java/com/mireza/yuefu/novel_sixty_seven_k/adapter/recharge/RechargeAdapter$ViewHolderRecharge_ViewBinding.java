/*
 * Looks up the five views of a recharge option row by resource id and stores them in the holder's
 * fields. unbind nulls them again, and may be called only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RechargeAdapter$ViewHolderRecharge_ViewBinding implements Unbinder {
  private RechargeAdapter.ViewHolderRecharge target;

  @UiThread
  public RechargeAdapter$ViewHolderRecharge_ViewBinding(
      RechargeAdapter.ViewHolderRecharge target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here. The quoted field name identifies the
    // field.
    target.rl_month = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rl_month'", RelativeLayout.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.tv_open_vip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAdapter.ViewHolderRecharge target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.rl_month = null;
    target.iv_title = null;
    target.tv_title = null;
    target.tv_show = null;
    target.tv_open_vip = null;
  }
}
