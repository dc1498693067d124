/*
 * Connects CategoryActivityNew's view fields to views in its layout and later clears them. The
 * constructor looks up each view id in a source view and assigns it to the matching field. unbind
 * undoes this and can run only once per binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;

public class CategoryActivityNew_ViewBinding implements Unbinder {
  private CategoryActivityNew target;

  /**
   * With no source given, the activity window's decor view is searched, which covers the whole
   * content set by setContentView.
   */
  @UiThread
  public CategoryActivityNew_ViewBinding(CategoryActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is missing from source or has another type, so
   * layout changes show up when the screen opens.
   */
  @UiThread
  public CategoryActivityNew_ViewBinding(CategoryActivityNew target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_hot_book = Utils.findRequiredViewAsType(source, R.id.tv_hot_book, "field 'tv_hot_book'", TextView.class);
    target.tv_last_book = Utils.findRequiredViewAsType(source, R.id.tv_last_book, "field 'tv_last_book'", TextView.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // This field is declared as a plain View, so no type check is needed.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.iv_top_selector = Utils.findRequiredViewAsType(source, R.id.iv_top_selector, "field 'iv_top_selector'", ImageView.class);
    target.vp_category2 = Utils.findRequiredViewAsType(source, R.id.vp_category2, "field 'vp_category2'", NoScrollViewPager.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    // The field name differs from the view id: rv_word_num is bound to gv_category_word, and
    // rv_word_state to gv_category_state.
    target.rv_word_num = Utils.findRequiredViewAsType(source, R.id.gv_category_word, "field 'rv_word_num'", RecyclerView.class);
    target.rv_word_state = Utils.findRequiredViewAsType(source, R.id.gv_category_state, "field 'rv_word_state'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivityNew target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding no longer holds the activity.
    this.target = null;

    target.iv_back_local = null;
    target.ll_root = null;
    target.rl_title_view2 = null;
    target.tv_title_view_name = null;
    target.tv_hot_book = null;
    target.tv_last_book = null;
    target.myNavigationLayoutContainer = null;
    target.myNavigationView = null;
    target.ll_all = null;
    target.iv_top_selector = null;
    target.vp_category2 = null;
    target.tv_title_view_right = null;
    target.rv_word_num = null;
    target.rv_word_state = null;
  }
}
