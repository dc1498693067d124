/*
 * Fills the popup's six view fields from the inflated root by id and sets them back to null on
 * unbind. Each lookup uses findRequiredViewAsType, which fails if the id is absent or has the
 * wrong type. The popup keeps the returned Unbinder and calls it on dismiss.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class RankingNewsPullPopupWindow_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private RankingNewsPullPopupWindow target;

  @UiThread
  public RankingNewsPullPopupWindow_ViewBinding(RankingNewsPullPopupWindow target, View source) {
    this.target = target;

    target.rv_ranking_pull_1 = Utils.findRequiredViewAsType(source, R.id.rv_ranking_pull_1, "field 'rv_ranking_pull_1'", RecyclerView.class);
    target.tv_ranking_pull_2 = Utils.findRequiredViewAsType(source, R.id.tv_ranking_pull_2, "field 'tv_ranking_pull_2'", TextView.class);
    target.tv_cate_boy = Utils.findRequiredViewAsType(source, R.id.tv_cate_boy, "field 'tv_cate_boy'", TextView.class);
    target.tv_cate_girl = Utils.findRequiredViewAsType(source, R.id.tv_cate_girl, "field 'tv_cate_girl'", TextView.class);
    target.rv_ranking_pull_2 = Utils.findRequiredViewAsType(source, R.id.rv_ranking_pull_2, "field 'rv_ranking_pull_2'", RecyclerView.class);
    target.load_view2 = Utils.findRequiredViewAsType(source, R.id.load_view2, "field 'load_view2'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsPullPopupWindow target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ranking_pull_1 = null;
    target.tv_ranking_pull_2 = null;
    target.tv_cate_boy = null;
    target.tv_cate_girl = null;
    target.rv_ranking_pull_2 = null;
    target.load_view2 = null;
  }
}
