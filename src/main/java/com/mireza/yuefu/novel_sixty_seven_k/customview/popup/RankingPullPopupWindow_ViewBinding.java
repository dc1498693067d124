/*
 * Fills and clears the popup's five view fields: the constructor looks up each id in the inflated
 * view and assigns it, and unbind nulls them all once.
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

public class RankingPullPopupWindow_ViewBinding implements Unbinder {
  private RankingPullPopupWindow target;

  @UiThread
  public RankingPullPopupWindow_ViewBinding(RankingPullPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name goes into the error message.
    target.rv_ranking_pull_1 = Utils.findRequiredViewAsType(source, R.id.rv_ranking_pull_1, "field 'rv_ranking_pull_1'", RecyclerView.class);
    target.tv_ranking_pull_2 = Utils.findRequiredViewAsType(source, R.id.tv_ranking_pull_2, "field 'tv_ranking_pull_2'", TextView.class);
    target.rv_ranking_pull_2 = Utils.findRequiredViewAsType(source, R.id.rv_ranking_pull_2, "field 'rv_ranking_pull_2'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    target.load_view2 = Utils.findRequiredViewAsType(source, R.id.load_view2, "field 'load_view2'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingPullPopupWindow target = this.target;
    // A second unbind throws, so the popup's dismiss nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ranking_pull_1 = null;
    target.tv_ranking_pull_2 = null;
    target.rv_ranking_pull_2 = null;
    target.load_view = null;
    target.load_view2 = null;
  }
}
