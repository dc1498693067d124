/*
 * Binds and releases the views of a RankingNewsCateFragment. The constructor looks up seven views
 * by id in the given root view and assigns them to the fragment's fields, and unbind() nulls all
 * seven.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;

public class RankingNewsCateFragment_ViewBinding implements Unbinder {
  private RankingNewsCateFragment target;

  @UiThread
  public RankingNewsCateFragment_ViewBinding(RankingNewsCateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.rg_ranking_right = Utils.findRequiredViewAsType(source, R.id.rg_ranking_right, "field 'rg_ranking_right'", RadioGroup.class);
    target.rb_ranking_week = Utils.findRequiredViewAsType(source, R.id.rb_ranking_week, "field 'rb_ranking_week'", RadioButton.class);
    target.rb_ranking_month = Utils.findRequiredViewAsType(source, R.id.rb_ranking_month, "field 'rb_ranking_month'", RadioButton.class);
    target.rb_ranking_total = Utils.findRequiredViewAsType(source, R.id.rb_ranking_total, "field 'rb_ranking_total'", RadioButton.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // The field is a plain View, so this lookup is not cast to a type.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.vp_ranking_cate = Utils.findRequiredViewAsType(source, R.id.vp_ranking_cate, "field 'vp_ranking_cate'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsCateFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views of the destroyed layout.
    target.rg_ranking_right = null;
    target.rb_ranking_week = null;
    target.rb_ranking_month = null;
    target.rb_ranking_total = null;
    target.myNavigationLayoutContainer = null;
    target.myNavigationView = null;
    target.vp_ranking_cate = null;
  }
}
