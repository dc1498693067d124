/*
 * Binds the fragment's refresh layout, list and load view by id from the inflated layout, and
 * clears those fields again on unbind. Each lookup fails if the view is missing or of a different
 * class, and the target reference is dropped so a second unbind throws instead of running twice.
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

public class RankingNewsCateInterFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind.
   */
  private RankingNewsCateInterFragmentTwo target;

  @UiThread
  public RankingNewsCateInterFragmentTwo_ViewBinding(RankingNewsCateInterFragmentTwo target,
      View source) {
    this.target = target;

    // A missing id or a view of another class fails with a message naming the field.
    target.bga_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.bga_ranking_no_cate_right, "field 'bga_ranking_no_cate_right'", BGARefreshLayout.class);
    target.rv_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.rv_ranking_no_cate_right, "field 'rv_ranking_no_cate_right'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsCateInterFragmentTwo target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding the old views after its view is destroyed.
    target.bga_ranking_no_cate_right = null;
    target.rv_ranking_no_cate_right = null;
    target.load_view = null;
  }
}
