/*
 * Fills ReadBookMorePopupWindow's ten bound view fields from the inflated popup layout and nulls
 * them again on unbind. ButterKnife.bind in the popup's constructor returns an instance of this
 * binding as the popup's Unbinder, and the popup's dismiss() calls unbind() at most once by
 * nulling that reference.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ReadBookMorePopupWindow_ViewBinding implements Unbinder {
  private ReadBookMorePopupWindow target;

  @UiThread
  public ReadBookMorePopupWindow_ViewBinding(ReadBookMorePopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name appears in that error, so a layout change that drops any of these ids fails when
    // the popup is constructed.
    target.rl_read_book_pop = Utils.findRequiredViewAsType(source, R.id.rl_read_book_pop, "field 'rl_read_book_pop'", RelativeLayout.class);
    target.iv_read_book_pop = Utils.findRequiredViewAsType(source, R.id.iv_read_book_pop, "field 'iv_read_book_pop'", ImageView.class);
    target.tv_read_book_pop_book_name = Utils.findRequiredViewAsType(source, R.id.tv_read_book_pop_book_name, "field 'tv_read_book_pop_book_name'", TextView.class);
    target.tv_read_book_pop_author_name = Utils.findRequiredViewAsType(source, R.id.tv_read_book_pop_author_name, "field 'tv_read_book_pop_author_name'", TextView.class);
    target.ll_buy_next = Utils.findRequiredViewAsType(source, R.id.ll_buy_next, "field 'll_buy_next'", LinearLayout.class);
    target.iv_buy_next = Utils.findRequiredViewAsType(source, R.id.iv_buy_next, "field 'iv_buy_next'", ImageView.class);
    target.tv_buy_next = Utils.findRequiredViewAsType(source, R.id.tv_buy_next, "field 'tv_buy_next'", TextView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.ll_report = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    target.ll_read_status = Utils.findRequiredViewAsType(source, R.id.ll_read_status, "field 'll_read_status'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookMorePopupWindow target = this.target;
    // target is cleared before the fields so a repeated unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any popup code that reads these fields sees null, including code running
    // after a tap handler's dismiss().
    target.rl_read_book_pop = null;
    target.iv_read_book_pop = null;
    target.tv_read_book_pop_book_name = null;
    target.tv_read_book_pop_author_name = null;
    target.ll_buy_next = null;
    target.iv_buy_next = null;
    target.tv_buy_next = null;
    target.ll_share = null;
    target.ll_report = null;
    target.ll_read_status = null;
  }
}
