/*
 * Moves the six views of one purchase-record row out of an inflated item view into the fields of a
 * ViewHolderRecordHistory, and nulls them all again on unbind. Each binding fills its holder once
 * in the constructor, and unbind may be called only once.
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

public class RecordHistoryAdapter$ViewHolderRecordHistory_ViewBinding implements Unbinder {
  private RecordHistoryAdapter.ViewHolderRecordHistory target;

  @UiThread
  public RecordHistoryAdapter$ViewHolderRecordHistory_ViewBinding(
      RecordHistoryAdapter.ViewHolderRecordHistory target, View source) {
    // The holder is remembered so that unbind clears exactly the fields set here.
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, with the quoted field name
    // in the message, so a changed row layout fails at bind time.
    target.ll_choice_selling = Utils.findRequiredViewAsType(source, R.id.ll_choice_selling, "field 'll_choice_selling'", LinearLayout.class);
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.tv_male_book_name = Utils.findRequiredViewAsType(source, R.id.tv_male_book_name, "field 'tv_male_book_name'", TextView.class);
    target.tv_male_author = Utils.findRequiredViewAsType(source, R.id.tv_male_author, "field 'tv_male_author'", TextView.class);
    target.tv_male_author2 = Utils.findRequiredViewAsType(source, R.id.tv_male_author2, "field 'tv_male_author2'", TextView.class);
    target.tv_male_intro = Utils.findRequiredViewAsType(source, R.id.tv_male_intro, "field 'tv_male_intro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordHistoryAdapter.ViewHolderRecordHistory target = this.target;
    // The first unbind sets target to null, so calling it again throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_choice_selling = null;
    target.iv_male = null;
    target.tv_male_book_name = null;
    target.tv_male_author = null;
    target.tv_male_author2 = null;
    target.tv_male_intro = null;
  }
}
