/*
 * Wires the ten views of one download-history row into the fields of
 * BookDownHistoryAdapter.ViewHolderBrowseHistory, and later clears them again. The constructor
 * looks up each view by id under the row's root view and stores it in the matching holder field.
 * unbind then nulls the same fields. unbind may run only once for each binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class BookDownHistoryAdapter$ViewHolderBrowseHistory_ViewBinding implements Unbinder {
  private BookDownHistoryAdapter.ViewHolderBrowseHistory target;

  @UiThread
  public BookDownHistoryAdapter$ViewHolderBrowseHistory_ViewBinding(
      BookDownHistoryAdapter.ViewHolderBrowseHistory target, View source) {
    // target is kept so that unbind can reach the same holder later. It is the only state this
    // binding holds.
    this.target = target;

    // findRequiredViewAsType fails if source has no view with the id or the view is not of the
    // given class. The quoted field name goes into that failure message, so a row layout missing
    // any of these ids cannot be bound.
    target.ll_choice_selling = Utils.findRequiredViewAsType(source, R.id.ll_choice_selling, "field 'll_choice_selling'", LinearLayout.class);
    target.iv_browse_history = Utils.findRequiredViewAsType(source, R.id.iv_browse_history, "field 'iv_browse_history'", ImageView.class);
    target.tv_browse_history_name = Utils.findRequiredViewAsType(source, R.id.tv_browse_history_name, "field 'tv_browse_history_name'", TextView.class);
    target.tv_browse_history_time = Utils.findRequiredViewAsType(source, R.id.tv_browse_history_time, "field 'tv_browse_history_time'", TextView.class);
    target.ll_browse_add_shelf1 = Utils.findRequiredViewAsType(source, R.id.ll_browse_add_shelf1, "field 'll_browse_add_shelf1'", LinearLayout.class);
    target.ll_browse_add_shelf2 = Utils.findRequiredViewAsType(source, R.id.ll_browse_add_shelf2, "field 'll_browse_add_shelf2'", LinearLayout.class);
    target.iv_browse_delete = Utils.findRequiredViewAsType(source, R.id.iv_browse_delete, "field 'iv_browse_delete'", ImageView.class);
    target.tv_book_down_athur = Utils.findRequiredViewAsType(source, R.id.tv_book_down_athur, "field 'tv_book_down_athur'", TextView.class);
    target.tv_pro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ZzHorizontalProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDownHistoryAdapter.ViewHolderBrowseHistory target = this.target;
    // A null target means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder's fields, which marks this binding as used even though
    // the nulling steps follow.
    this.target = null;

    target.ll_choice_selling = null;
    target.iv_browse_history = null;
    target.tv_browse_history_name = null;
    target.tv_browse_history_time = null;
    target.ll_browse_add_shelf1 = null;
    target.ll_browse_add_shelf2 = null;
    target.iv_browse_delete = null;
    target.tv_book_down_athur = null;
    target.tv_pro = null;
    target.pb = null;
  }
}
