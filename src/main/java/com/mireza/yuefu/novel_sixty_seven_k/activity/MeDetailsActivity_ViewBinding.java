/*
 * Binds MeDetailsActivity's vp_me field to the NoScrollViewPager with that id, looked up under the
 * window decor view when only the activity is given, and clears the field in unbind. The lookup
 * fails if the view is absent or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;

public class MeDetailsActivity_ViewBinding implements Unbinder {
  private MeDetailsActivity target;

  @UiThread
  public MeDetailsActivity_ViewBinding(MeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDetailsActivity_ViewBinding(MeDetailsActivity target, View source) {
    this.target = target;

    target.vp_me = Utils.findRequiredViewAsType(source, R.id.vp_me, "field 'vp_me'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_me = null;
  }
}
