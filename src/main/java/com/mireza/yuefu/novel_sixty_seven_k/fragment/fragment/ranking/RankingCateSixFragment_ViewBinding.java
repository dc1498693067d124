/*
 * Binds and releases the single view reference of a RankingCateSixFragment: the constructor finds
 * the RecyclerView by id in the given root view and stores it in the fragment's field, and
 * unbind() clears that field.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RankingCateSixFragment_ViewBinding implements Unbinder {
  private RankingCateSixFragment target;

  @UiThread
  public RankingCateSixFragment_ViewBinding(RankingCateSixFragment target, View source) {
    this.target = target;

    target.gv_category_content_ohter = Utils.findRequiredViewAsType(source, R.id.gv_category_content_ohter, "field 'gv_category_content_ohter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingCateSixFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_category_content_ohter = null;
  }
}
