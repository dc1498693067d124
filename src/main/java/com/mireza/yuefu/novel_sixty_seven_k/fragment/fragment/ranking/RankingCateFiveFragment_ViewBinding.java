/*
 * Binds the ranking list's RecyclerView from the inflated layout and clears it on unbind, which
 * the fragment calls in onDestroyView.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RankingCateFiveFragment_ViewBinding implements Unbinder {
  private RankingCateFiveFragment target;

  @UiThread
  public RankingCateFiveFragment_ViewBinding(RankingCateFiveFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is missing from the layout or is not a
    // RecyclerView.
    target.gv_category_content_ohter = Utils.findRequiredViewAsType(source, R.id.gv_category_content_ohter, "field 'gv_category_content_ohter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingCateFiveFragment target = this.target;
    // A second unbind throws; the target reference is dropped before the field is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_category_content_ohter = null;
  }
}
