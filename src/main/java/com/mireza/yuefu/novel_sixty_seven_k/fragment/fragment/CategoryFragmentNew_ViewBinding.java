/*
 * Looks up the views of CategoryFragmentNew's layout by id into its fields and clears them on
 * unbind. The constructor must run before the fragment touches any of these fields. unbind may run
 * only once per binding, because it clears the shared target reference first.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;

public class CategoryFragmentNew_ViewBinding implements Unbinder {
  private CategoryFragmentNew target;

  @UiThread
  public CategoryFragmentNew_ViewBinding(CategoryFragmentNew target, View source) {
    this.target = target;

    target.rg_choice = Utils.findRequiredViewAsType(source, R.id.rg_choice, "field 'rg_choice'", RadioGroup.class);
    target.rb_choice = Utils.findRequiredViewAsType(source, R.id.rb_choice, "field 'rb_choice'", RadioButton.class);
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.rrl_titel = Utils.findRequiredViewAsType(source, R.id.rrl_titel, "field 'rrl_titel'", RelativeLayout.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // Uses the untyped lookup because the field is declared as a plain View.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.category_search_icon = Utils.findRequiredViewAsType(source, R.id.category_search_icon, "field 'category_search_icon'", ImageView.class);
    target.tv_category_type = Utils.findRequiredViewAsType(source, R.id.tv_category_type, "field 'tv_category_type'", TextView.class);
    target.vp_category2 = Utils.findRequiredViewAsType(source, R.id.vp_category2, "field 'vp_category2'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragmentNew target = this.target;
    // A null target means this binding was already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.rg_choice = null;
    target.rb_choice = null;
    target.rb_male = null;
    target.rb_female = null;
    target.rrl_titel = null;
    target.myNavigationLayoutContainer = null;
    target.myNavigationView = null;
    target.category_search_icon = null;
    target.tv_category_type = null;
    target.vp_category2 = null;
  }
}
