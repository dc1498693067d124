/*
 * Binds and releases the RecyclerView of a RankingCateThirdFragment. ButterKnife.bind in that
 * fragment creates this object, which finds the view by id and stores it, and unbind() clears the
 * field again.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RankingCateThirdFragment_ViewBinding implements Unbinder {
  private RankingCateThirdFragment target;

  @UiThread
  public RankingCateThirdFragment_ViewBinding(RankingCateThirdFragment target, View source) {
    this.target = target;

    target.gv_category_content_ohter = Utils.findRequiredViewAsType(source, R.id.gv_category_content_ohter, "field 'gv_category_content_ohter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingCateThirdFragment target = this.target;
    // Calling unbind() twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference frees the fragment from the destroyed view.
    target.gv_category_content_ohter = null;
  }
}
