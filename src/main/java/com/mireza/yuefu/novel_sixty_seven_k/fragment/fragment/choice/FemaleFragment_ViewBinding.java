/*
 * Wires a FemaleFragment to the views of an inflated layout through ButterKnife. The constructor
 * looks up each view by resource id, checks its class and stores it in a fragment field. unbind
 * later clears every one of those fields. The only state held is the target fragment, so binding
 * must happen before the fragment reads any bound view, and unbind may run only once afterwards.
 * It binds the same fields as MaleFragment_ViewBinding plus a RelativeLayout in llBookCity.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.choice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class FemaleFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared, which is what the guard in unbind tests.
   */
  private FemaleFragment target;

  /**
   * Must run on the main thread; source is the root of the inflated layout, and every id below has
   * to exist inside it.
   */
  @UiThread
  public FemaleFragment_ViewBinding(FemaleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the given
    // class, and the quoted text names the field in that error. Lookups run in order, so the first
    // failure stops the rest while fields already assigned stay set.
    target.nsl = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'nsl'", MyScrollView.class);
    target.bga_choice_male = Utils.findRequiredViewAsType(source, R.id.bga_choice_male, "field 'bga_choice_male'", BGARefreshLayout.class);
    target.view_flow_header = Utils.findRequiredViewAsType(source, R.id.view_flow_header, "field 'view_flow_header'", Banner.class);
    target.gv_choice_male = Utils.findRequiredViewAsType(source, R.id.gv_choice_male, "field 'gv_choice_male'", GridView.class);
    target.ll_sell_choice = Utils.findRequiredViewAsType(source, R.id.ll_sell_choice, "field 'll_sell_choice'", LinearLayout.class);
    target.rv_sell_choice = Utils.findRequiredViewAsType(source, R.id.rv_sell_choice, "field 'rv_sell_choice'", RecyclerView.class);
    target.ll_force_push = Utils.findRequiredViewAsType(source, R.id.ll_force_push, "field 'll_force_push'", LinearLayout.class);
    target.rv_force_push = Utils.findRequiredViewAsType(source, R.id.rv_force_push, "field 'rv_force_push'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    target.ll_completed = Utils.findRequiredViewAsType(source, R.id.ll_completed, "field 'll_completed'", LinearLayout.class);
    target.rv_completed = Utils.findRequiredViewAsType(source, R.id.rv_completed, "field 'rv_completed'", RecyclerView.class);
    target.ll_all_search = Utils.findRequiredViewAsType(source, R.id.ll_all_search, "field 'll_all_search'", LinearLayout.class);
    target.rv_all_search = Utils.findRequiredViewAsType(source, R.id.rv_all_search, "field 'rv_all_search'", RecyclerView.class);
    target.tv_book_city_read_details = Utils.findRequiredViewAsType(source, R.id.tv_book_city_read_details, "field 'tv_book_city_read_details'", TextView.class);
    target.iv_follow_banner_color = Utils.findRequiredViewAsType(source, R.id.iv_follow_banner_color, "field 'iv_follow_banner_color'", ImageView.class);
    // This id is bound as a ViewPager, so the fragment's rv_sell_choice_2 field needs a type a
    // ViewPager can be assigned to; rv_all_search_2 below is bound the same way.
    target.rv_sell_choice_2 = Utils.findRequiredViewAsType(source, R.id.rv_sell_choice_2, "field 'rv_sell_choice_2'", ViewPager.class);
    target.tv_book_city_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_city_book_name, "field 'tv_book_city_book_name'", TextView.class);
    target.book_city_book_recommend = Utils.findRequiredViewAsType(source, R.id.book_city_book_recommend, "field 'book_city_book_recommend'", TextView.class);
    target.rv_all_search_2 = Utils.findRequiredViewAsType(source, R.id.rv_all_search_2, "field 'rv_all_search_2'", ViewPager.class);
    target.tv_grade_book = Utils.findRequiredViewAsType(source, R.id.tv_grade_book, "field 'tv_grade_book'", TextView.class);
    target.iv_star_grade_1 = Utils.findRequiredViewAsType(source, R.id.iv_star_grade_1, "field 'iv_star_grade_1'", ImageView.class);
    target.iv_star_grade_2 = Utils.findRequiredViewAsType(source, R.id.iv_star_grade_2, "field 'iv_star_grade_2'", ImageView.class);
    target.iv_star_grade_3 = Utils.findRequiredViewAsType(source, R.id.iv_star_grade_3, "field 'iv_star_grade_3'", ImageView.class);
    target.iv_star_grade_4 = Utils.findRequiredViewAsType(source, R.id.iv_star_grade_4, "field 'iv_star_grade_4'", ImageView.class);
    target.iv_star_grade_5 = Utils.findRequiredViewAsType(source, R.id.iv_star_grade_5, "field 'iv_star_grade_5'", ImageView.class);
    // The field name differs from the id here: the view under ll_book_city goes into llBookCity
    // and must be a RelativeLayout, so a missing id yields an error naming field 'llBookCity'.
    target.llBookCity = Utils.findRequiredViewAsType(source, R.id.ll_book_city, "field 'llBookCity'", RelativeLayout.class);
    target.recyclerView_new = Utils.findRequiredViewAsType(source, R.id.recyclerView_new, "field 'recyclerView_new'", RecyclerView.class);
  }

  /**
   * Per the CallSuper annotation, an override of this method must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    FemaleFragment target = this.target;
    // A second call finds target null and throws, so calling unbind twice is an error rather than
    // a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer points at
    // the fragment.
    this.target = null;

    // Nulling the same fields the constructor set keeps the fragment from holding views of a
    // layout that has gone away; a binding added to the constructor needs its matching line here.
    target.nsl = null;
    target.bga_choice_male = null;
    target.view_flow_header = null;
    target.gv_choice_male = null;
    target.ll_sell_choice = null;
    target.rv_sell_choice = null;
    target.ll_force_push = null;
    target.rv_force_push = null;
    target.load_view = null;
    target.ll_completed = null;
    target.rv_completed = null;
    target.ll_all_search = null;
    target.rv_all_search = null;
    target.tv_book_city_read_details = null;
    target.iv_follow_banner_color = null;
    target.rv_sell_choice_2 = null;
    target.tv_book_city_book_name = null;
    target.book_city_book_recommend = null;
    target.rv_all_search_2 = null;
    target.tv_grade_book = null;
    target.iv_star_grade_1 = null;
    target.iv_star_grade_2 = null;
    target.iv_star_grade_3 = null;
    target.iv_star_grade_4 = null;
    target.iv_star_grade_5 = null;
    target.llBookCity = null;
    target.recyclerView_new = null;
  }
}
