/*
 * Looks up the fragment's seven views by id: the tab radio group, its three buttons, the indicator
 * container, the indicator and the pager. Six are checked against their field type, and the
 * indicator is fetched as a plain View. Utils fails if a required view is missing. unbind nulls
 * every field and the stored target, so it can run only once; a second call throws
 * IllegalStateException. The fragment calls it in onDestroyView, before super.onDestroyView, so
 * the fields are null once the view is gone.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.widget.NestedViewPager;

public class SearchCommon2Fragment_ViewBinding implements Unbinder {
  private SearchCommon2Fragment target;

  @UiThread
  public SearchCommon2Fragment_ViewBinding(SearchCommon2Fragment target, View source) {
    // Kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    target.rg_ranking_right = Utils.findRequiredViewAsType(source, R.id.rg_ranking_right, "field 'rg_ranking_right'", RadioGroup.class);
    target.rb_ranking_week = Utils.findRequiredViewAsType(source, R.id.rb_ranking_week, "field 'rb_ranking_week'", RadioButton.class);
    target.rb_ranking_month = Utils.findRequiredViewAsType(source, R.id.rb_ranking_month, "field 'rb_ranking_month'", RadioButton.class);
    target.rb_ranking_total = Utils.findRequiredViewAsType(source, R.id.rb_ranking_total, "field 'rb_ranking_total'", RadioButton.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // findRequiredView does no type check, matching the field's plain View type. The fragment only
    // reads and sets its RelativeLayout layout params.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.vp_ranking_cate = Utils.findRequiredViewAsType(source, R.id.vp_ranking_cate, "field 'vp_ranking_cate'", NestedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCommon2Fragment target = this.target;
    // target is null once unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
