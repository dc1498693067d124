/*
 * Binds FansAuthorActivity's back button, radio group and its two buttons, title container,
 * indicator view and pager from a root view, and nulls them in unbind, as a ButterKnife Unbinder.
 * The one-argument constructor uses the window's decor view as root, so the content view must be
 * set first. FansAuthorActivity binds right after setContentView and unbinds in onDestroy.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;

public class FansAuthorActivity_ViewBinding implements Unbinder {
  private FansAuthorActivity target;

  @UiThread
  public FansAuthorActivity_ViewBinding(FansAuthorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansAuthorActivity_ViewBinding(FansAuthorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rg_ds_top = Utils.findRequiredViewAsType(source, R.id.rg_ds_top, "field 'rg_ds_top'", RadioGroup.class);
    target.rb_ds_top_ds = Utils.findRequiredViewAsType(source, R.id.rb_ds_top_ds, "field 'rb_ds_top_ds'", RadioButton.class);
    target.rb_ds_top_distribution = Utils.findRequiredViewAsType(source, R.id.rb_ds_top_distribution, "field 'rb_ds_top_distribution'", RadioButton.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // The indicator field is a plain View, so it is looked up without a type check; only its
    // presence is required.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.vp_fragment_ds = Utils.findRequiredViewAsType(source, R.id.vp_fragment_ds, "field 'vp_fragment_ds'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAuthorActivity target = this.target;
    // A repeat unbind throws, so this must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rg_ds_top = null;
    target.rb_ds_top_ds = null;
    target.rb_ds_top_distribution = null;
    target.myNavigationLayoutContainer = null;
    target.myNavigationView = null;
    target.vp_fragment_ds = null;
  }
}
