/*
 * Binds each @BindView field of RankingNewsTwoActivity to its view by id, and clears those fields
 * again in unbind. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches whatever root it is given. The activity keeps the Unbinder and calls
 * unbind in onDestroy after super.onDestroy.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class RankingNewsTwoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private RankingNewsTwoActivity target;

  @UiThread
  public RankingNewsTwoActivity_ViewBinding(RankingNewsTwoActivity target) {
    // Searching from the decor view makes every id in the content layout reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingNewsTwoActivity_ViewBinding(RankingNewsTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is missing or the view has
    // a different type, so the layout and the fields must agree.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.rv_ranking_news = Utils.findRequiredViewAsType(source, R.id.rv_ranking_news, "field 'rv_ranking_news'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.gv_category_rk = Utils.findRequiredViewAsType(source, R.id.gv_category_rk, "field 'gv_category_rk'", RecyclerView.class);
    target.gv_category_content_header = Utils.findRequiredViewAsType(source, R.id.gv_category_content_header, "field 'gv_category_content_header'", RecyclerView.class);
    target.gv_category_content_ohter = Utils.findRequiredViewAsType(source, R.id.gv_category_content_ohter, "field 'gv_category_content_ohter'", RecyclerView.class);
    target.ll_start_rk_more = Utils.findRequiredViewAsType(source, R.id.ll_start_rk_more, "field 'll_start_rk_more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsTwoActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.iv_more = null;
    target.rv_ranking_news = null;
    target.load_view = null;
    target.tv_title_view_right = null;
    target.gv_category_rk = null;
    target.gv_category_content_header = null;
    target.gv_category_content_ohter = null;
    target.ll_start_rk_more = null;
  }
}
