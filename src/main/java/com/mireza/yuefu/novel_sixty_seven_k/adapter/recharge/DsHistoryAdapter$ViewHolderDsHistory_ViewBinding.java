/*
 * Looks up the five views of a history row by resource id and stores them in the holder's fields.
 * unbind nulls them again. The constructor binds; unbind may follow once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class DsHistoryAdapter$ViewHolderDsHistory_ViewBinding implements Unbinder {
  private DsHistoryAdapter.ViewHolderDsHistory target;

  @UiThread
  public DsHistoryAdapter$ViewHolderDsHistory_ViewBinding(
      DsHistoryAdapter.ViewHolderDsHistory target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here. The quoted field name identifies which
    // field it was.
    target.ll_choice_selling = Utils.findRequiredViewAsType(source, R.id.ll_choice_selling, "field 'll_choice_selling'", LinearLayout.class);
    target.tv_ds_history_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_ds_history_gift_name, "field 'tv_ds_history_gift_name'", TextView.class);
    target.tv_ds_history_book_name = Utils.findRequiredViewAsType(source, R.id.tv_ds_history_book_name, "field 'tv_ds_history_book_name'", TextView.class);
    target.tv_ds_history_time = Utils.findRequiredViewAsType(source, R.id.tv_ds_history_time, "field 'tv_ds_history_time'", TextView.class);
    // The image view is bound here even though the row binding leaves it unchanged.
    target.iv_ds_history_gift = Utils.findRequiredViewAsType(source, R.id.iv_ds_history_gift, "field 'iv_ds_history_gift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DsHistoryAdapter.ViewHolderDsHistory target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.ll_choice_selling = null;
    target.tv_ds_history_gift_name = null;
    target.tv_ds_history_book_name = null;
    target.tv_ds_history_time = null;
    target.iv_ds_history_gift = null;
  }
}
