/*
 * Assigns BuyChapterPopupWindow's seven annotated view fields from the inflated popup layout and
 * later sets them back to null. ButterKnife.bind in the popup's constructor creates this object,
 * and the popup's dismiss calls unbind on it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class BuyChapterPopupWindow_ViewBinding implements Unbinder {
  private BuyChapterPopupWindow target;

  @UiThread
  public BuyChapterPopupWindow_ViewBinding(BuyChapterPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or has
    // another view type, so the layout must keep all seven ids.
    target.tv_start_chapter = Utils.findRequiredViewAsType(source, R.id.tv_start_chapter, "field 'tv_start_chapter'", TextView.class);
    target.rv_buy_item = Utils.findRequiredViewAsType(source, R.id.rv_buy_item, "field 'rv_buy_item'", RecyclerView.class);
    target.tv_coin_count = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tv_coin_count'", TextView.class);
    target.ll_auto_pay = Utils.findRequiredViewAsType(source, R.id.ll_auto_pay, "field 'll_auto_pay'", LinearLayout.class);
    target.iv_auto_pay = Utils.findRequiredViewAsType(source, R.id.iv_auto_pay, "field 'iv_auto_pay'", ImageView.class);
    target.tv_buy_money = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tv_buy_money'", TextView.class);
    target.bt_buy = Utils.findRequiredViewAsType(source, R.id.bt_buy, "field 'bt_buy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyChapterPopupWindow target = this.target;
    // A second unbind throws here, which is why the popup sets its Unbinder to null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent. Setting the fields to null afterwards
    // means the popup no longer holds references to its views.
    this.target = null;

    target.tv_start_chapter = null;
    target.rv_buy_item = null;
    target.tv_coin_count = null;
    target.ll_auto_pay = null;
    target.iv_auto_pay = null;
    target.tv_buy_money = null;
    target.bt_buy = null;
  }
}
