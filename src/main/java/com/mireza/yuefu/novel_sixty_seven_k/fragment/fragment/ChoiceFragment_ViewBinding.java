/*
 * Binds ChoiceFragment's view fields to the views of its inflated layout and clears them again, in
 * the form ButterKnife generates for a class with @BindView fields. The constructor, reached
 * through ButterKnife.bind(this, view) in ChoiceFragment.onCreateView, looks up each id under
 * source and assigns it to the matching field. unbind, reached through the Unbinder that bind
 * returns, drops the target and nulls those same fields.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;

public class ChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private ChoiceFragment target;

  @UiThread
  public ChoiceFragment_ViewBinding(ChoiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted field name appears in that error; each lookup writes straight into a
    // package-private field of the target.
    target.fm_choice_bg = Utils.findRequiredViewAsType(source, R.id.fm_choice_bg, "field 'fm_choice_bg'", FrameLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_search_new = Utils.findRequiredViewAsType(source, R.id.iv_search_new, "field 'iv_search_new'", ImageView.class);
    target.rg_choice = Utils.findRequiredViewAsType(source, R.id.rg_choice, "field 'rg_choice'", RadioGroup.class);
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.rb_cartoon = Utils.findRequiredViewAsType(source, R.id.rb_cartoon, "field 'rb_cartoon'", RadioButton.class);
    target.rb_story_telling = Utils.findRequiredViewAsType(source, R.id.rb_story_telling, "field 'rb_story_telling'", RadioButton.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // myNavigationView is declared as a plain View, so it needs no cast type.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.vp_fragment_choice = Utils.findRequiredViewAsType(source, R.id.vp_fragment_choice, "field 'vp_fragment_choice'", NoScrollViewPager.class);
    target.ll_search_container = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'll_search_container'", LinearLayout.class);
    target.ll_back_ground = Utils.findRequiredViewAsType(source, R.id.ll_back_ground, "field 'll_back_ground'", RelativeLayout.class);
    target.iv_search_activity = Utils.findRequiredViewAsType(source, R.id.iv_search_activity, "field 'iv_search_activity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceFragment target = this.target;
    // A second unbind fails at once instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment stops referencing the
    // destroyed view tree.
    target.fm_choice_bg = null;
    target.iv_search = null;
    target.iv_search_new = null;
    target.rg_choice = null;
    target.rb_male = null;
    target.rb_female = null;
    target.rb_cartoon = null;
    target.rb_story_telling = null;
    target.myNavigationLayoutContainer = null;
    target.myNavigationView = null;
    target.vp_fragment_choice = null;
    target.ll_search_container = null;
    target.ll_back_ground = null;
    target.iv_search_activity = null;
  }
}
