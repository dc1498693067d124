/*
 * Finds the five views of a MassDownloadPopupWindow by resource id and stores them in its fields.
 * A lookup that finds no view or a view of the wrong type throws. unbind clears all five fields,
 * so the popup's handlers must not touch them afterwards.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class MassDownloadPopupWindow_ViewBinding implements Unbinder {
  private MassDownloadPopupWindow target;

  @UiThread
  public MassDownloadPopupWindow_ViewBinding(MassDownloadPopupWindow target, View source) {
    this.target = target;

    // Each lookup names its field so that a missing or mistyped view in the layout can be reported
    // clearly.
    target.tv_start_chapter = Utils.findRequiredViewAsType(source, R.id.tv_start_chapter, "field 'tv_start_chapter'", TextView.class);
    target.rv_download = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rv_download'", RecyclerView.class);
    target.tv_coin_count = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tv_coin_count'", TextView.class);
    target.tv_buy_money = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tv_buy_money'", TextView.class);
    target.bt_buy = Utils.findRequiredViewAsType(source, R.id.bt_buy, "field 'bt_buy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassDownloadPopupWindow target = this.target;
    // A second unbind is an error; MassDownloadPopupWindow avoids it by nulling its Unbinder after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_chapter = null;
    target.rv_download = null;
    target.tv_coin_count = null;
    target.tv_buy_money = null;
    target.bt_buy = null;
  }
}
