/*
 * Links a RankingNewsCateInterFragmentThree to its layout by finding three views by ID in the
 * source view and storing them in the fragment's fields. findRequiredViewAsType throws if a view
 * is missing or of the wrong type. unbind nulls those fields and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class RankingNewsCateInterFragmentThree_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its nullness marks whether bindings are
   * still live.
   */
  private RankingNewsCateInterFragmentThree target;

  @UiThread
  public RankingNewsCateInterFragmentThree_ViewBinding(RankingNewsCateInterFragmentThree target,
      View source) {
    this.target = target;

    // Each lookup names the field in its message so a failed lookup identifies which view was
    // absent.
    target.bga_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.bga_ranking_no_cate_right, "field 'bga_ranking_no_cate_right'", BGARefreshLayout.class);
    target.rv_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.rv_ranking_no_cate_right, "field 'rv_ranking_no_cate_right'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsCateInterFragmentThree target = this.target;
    // Calling unbind twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a later call sees null and throws.
    this.target = null;

    target.bga_ranking_no_cate_right = null;
    target.rv_ranking_no_cate_right = null;
    target.load_view = null;
  }
}
