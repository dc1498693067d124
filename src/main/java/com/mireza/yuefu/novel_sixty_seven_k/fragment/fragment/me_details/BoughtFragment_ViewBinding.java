/*
 * Connects BoughtFragment's ten view fields to an inflated layout and clears them again. The
 * constructor assigns the view found for each id into the fragment's package-private fields.
 * unbind nulls the same ten fields after dropping its target, so a second unbind call throws
 * IllegalStateException instead of running again.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;

public class BoughtFragment_ViewBinding implements Unbinder {
  private BoughtFragment target;

  @UiThread
  public BoughtFragment_ViewBinding(BoughtFragment target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    // Every lookup is required, so a layout without one of these ids, or with a view of a
    // different class, fails binding with an exception naming the field.
    target.rg_ranking_right = Utils.findRequiredViewAsType(source, R.id.rg_ranking_right, "field 'rg_ranking_right'", RadioGroup.class);
    target.rb_ranking_week = Utils.findRequiredViewAsType(source, R.id.rb_ranking_week, "field 'rb_ranking_week'", RadioButton.class);
    target.rb_ranking_month = Utils.findRequiredViewAsType(source, R.id.rb_ranking_month, "field 'rb_ranking_month'", RadioButton.class);
    target.rb_ranking_total = Utils.findRequiredViewAsType(source, R.id.rb_ranking_total, "field 'rb_ranking_total'", RadioButton.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // myNavigationView is declared as a plain View, so it is looked up without a type check.
    // BoughtFragment later casts its layout params to RelativeLayout.LayoutParams, which requires
    // its parent to be a RelativeLayout.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.vp_ranking_cate = Utils.findRequiredViewAsType(source, R.id.vp_ranking_cate, "field 'vp_ranking_cate'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields so the guard above catches any repeated call.
    this.target = null;

    target.iv_back_local = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.rg_ranking_right = null;
    target.rb_ranking_week = null;
    target.rb_ranking_month = null;
    target.rb_ranking_total = null;
    target.myNavigationLayoutContainer = null;
    target.myNavigationView = null;
    target.vp_ranking_cate = null;
  }
}
