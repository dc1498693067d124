/*
 * Binds the views of RankingNewsActivity's layout to that activity's fields and later releases
 * them, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * window's decor view, so it only works once the content view has been set. The two-argument
 * constructor does the same lookups against any given root. unbind releases the target once and
 * nulls each bound field, and a second call fails.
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

public class RankingNewsActivity_ViewBinding implements Unbinder {
  private RankingNewsActivity target;

  @UiThread
  public RankingNewsActivity_ViewBinding(RankingNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingNewsActivity_ViewBinding(RankingNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. A
    // layout change that drops or retypes one of these ids therefore fails here instead of leaving
    // a null field.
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
    // Clearing this.target before anything else makes the binding single-use: the null check turns
    // a repeated unbind into an IllegalStateException instead of nulling the fields again.
    RankingNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A new binding added above needs a
    // matching line here, or the activity keeps that view after unbinding.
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
