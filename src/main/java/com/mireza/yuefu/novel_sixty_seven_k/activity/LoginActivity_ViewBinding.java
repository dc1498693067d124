/*
 * Binds the pager of LoginActivity onto its vp_login field by resource id and nulls it on unbind.
 * The one-argument constructor searches the activity's decor view.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.vp_login = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vp_login'", NoScrollViewPager.class);
  }

  /**
   * Throws if called after the binding was already cleared, so it must run exactly once per bind.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_login = null;
  }
}
