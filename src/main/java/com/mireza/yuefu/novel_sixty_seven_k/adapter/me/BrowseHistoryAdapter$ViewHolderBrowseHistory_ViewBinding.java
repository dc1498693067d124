/*
 * Butter Knife view binding for one browse-history row holder. The constructor looks up nine views
 * in the row layout by resource id, casts each to its widget class and stores it in the holder's
 * package-private fields, which is why it sits in the same package. unbind() reverses this by
 * nulling those fields.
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

public class BrowseHistoryAdapter$ViewHolderBrowseHistory_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind() to mark the binding as cleared.
   */
  private BrowseHistoryAdapter.ViewHolderBrowseHistory target;

  @UiThread
  public BrowseHistoryAdapter$ViewHolderBrowseHistory_ViewBinding(
      BrowseHistoryAdapter.ViewHolderBrowseHistory target, View source) {
    this.target = target;

    // The string names the holder field in the error Butter Knife raises when the id is absent
    // from the layout or has another widget type.
    target.ll_choice_selling = Utils.findRequiredViewAsType(source, R.id.ll_choice_selling, "field 'll_choice_selling'", LinearLayout.class);
    target.iv_browse_history = Utils.findRequiredViewAsType(source, R.id.iv_browse_history, "field 'iv_browse_history'", ImageView.class);
    target.tv_browse_history_name = Utils.findRequiredViewAsType(source, R.id.tv_browse_history_name, "field 'tv_browse_history_name'", TextView.class);
    target.tv_browse_history_time = Utils.findRequiredViewAsType(source, R.id.tv_browse_history_time, "field 'tv_browse_history_time'", TextView.class);
    target.ll_browse_add_shelf1 = Utils.findRequiredViewAsType(source, R.id.ll_browse_add_shelf1, "field 'll_browse_add_shelf1'", LinearLayout.class);
    target.ll_browse_add_shelf2 = Utils.findRequiredViewAsType(source, R.id.ll_browse_add_shelf2, "field 'll_browse_add_shelf2'", LinearLayout.class);
    target.iv_browse_delete = Utils.findRequiredViewAsType(source, R.id.iv_browse_delete, "field 'iv_browse_delete'", ImageView.class);
    target.history_iv_type = Utils.findRequiredViewAsType(source, R.id.history_iv_type, "field 'history_iv_type'", ImageView.class);
    target.tv_book_down_athur = Utils.findRequiredViewAsType(source, R.id.tv_book_down_athur, "field 'tv_book_down_athur'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseHistoryAdapter.ViewHolderBrowseHistory target = this.target;
    // A second unbind() call lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the holder from keeping references to the row's views after
    // unbinding.
    target.ll_choice_selling = null;
    target.iv_browse_history = null;
    target.tv_browse_history_name = null;
    target.tv_browse_history_time = null;
    target.ll_browse_add_shelf1 = null;
    target.ll_browse_add_shelf2 = null;
    target.iv_browse_delete = null;
    target.history_iv_type = null;
    target.tv_book_down_athur = null;
  }
}
