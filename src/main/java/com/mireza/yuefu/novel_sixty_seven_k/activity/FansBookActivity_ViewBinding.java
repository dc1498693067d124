/*
 * Binds each view field of FansBookActivity to the view with the matching id, searched under a
 * root view (the window's decor view by default). unbind later sets those fields back to null.
 * Each lookup throws if the id is missing or the view has another type, and a second unbind throws
 * because the target is cleared on the first call.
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

public class FansBookActivity_ViewBinding implements Unbinder {
  private FansBookActivity target;

  @UiThread
  public FansBookActivity_ViewBinding(FansBookActivity target) {
    // The decor view covers the whole window, so the lookups can only succeed after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansBookActivity_ViewBinding(FansBookActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rg_ds_top = Utils.findRequiredViewAsType(source, R.id.rg_ds_top, "field 'rg_ds_top'", RadioGroup.class);
    target.rb_ds_top_ds = Utils.findRequiredViewAsType(source, R.id.rb_ds_top_ds, "field 'rb_ds_top_ds'", RadioButton.class);
    target.rb_ds_top_distribution = Utils.findRequiredViewAsType(source, R.id.rb_ds_top_distribution, "field 'rb_ds_top_distribution'", RadioButton.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // The field is declared as a plain View, so no type cast is checked for this one.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.vp_fragment_ds = Utils.findRequiredViewAsType(source, R.id.vp_fragment_ds, "field 'vp_fragment_ds'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the null check above instead of nulling
    // fields twice.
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
