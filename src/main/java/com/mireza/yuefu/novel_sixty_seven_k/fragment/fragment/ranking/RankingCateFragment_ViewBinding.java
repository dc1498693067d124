/*
 * ButterKnife binder for RankingCateFragment. It looks up seven required views by id in the
 * inflated layout, namely the radio group, its three buttons, the indicator container, the
 * indicator and the ViewPager, and assigns them to the fragment's fields. Any missing view, or one
 * of the wrong type, makes the constructor throw. unbind nulls every one of these fields and drops
 * the target, so the fragment must not touch them after onDestroyView. The binder can be unbound
 * only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;

public class RankingCateFragment_ViewBinding implements Unbinder {
  private RankingCateFragment target;

  @UiThread
  public RankingCateFragment_ViewBinding(RankingCateFragment target, View source) {
    this.target = target;

    target.rg_ranking_right = Utils.findRequiredViewAsType(source, R.id.rg_ranking_right, "field 'rg_ranking_right'", RadioGroup.class);
    target.rb_ranking_week = Utils.findRequiredViewAsType(source, R.id.rb_ranking_week, "field 'rb_ranking_week'", RadioButton.class);
    target.rb_ranking_month = Utils.findRequiredViewAsType(source, R.id.rb_ranking_month, "field 'rb_ranking_month'", RadioButton.class);
    target.rb_ranking_total = Utils.findRequiredViewAsType(source, R.id.rb_ranking_total, "field 'rb_ranking_total'", RadioButton.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // Bound as a plain View with no type check. The fragment casts its layout params to
    // RelativeLayout.LayoutParams, so its parent must be a RelativeLayout.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.vp_ranking_cate = Utils.findRequiredViewAsType(source, R.id.vp_ranking_cate, "field 'vp_ranking_cate'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingCateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind throws at the check
    // above.
    this.target = null;

    target.rg_ranking_right = null;
    target.rb_ranking_week = null;
    target.rb_ranking_month = null;
    target.rb_ranking_total = null;
    target.myNavigationLayoutContainer = null;
    target.myNavigationView = null;
    target.vp_ranking_cate = null;
  }
}
