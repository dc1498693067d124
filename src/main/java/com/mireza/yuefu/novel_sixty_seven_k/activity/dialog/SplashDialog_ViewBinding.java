/*
 * Fills SplashDialog's three annotated TextView fields from the dialog's decor view and clears
 * them again in unbind. Each lookup throws if the id is absent or the view is not a TextView.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class SplashDialog_ViewBinding implements Unbinder {
  private SplashDialog target;

  @UiThread
  public SplashDialog_ViewBinding(SplashDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashDialog_ViewBinding(SplashDialog target, View source) {
    this.target = target;

    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashDialog target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user = null;
    target.tv_sure = null;
    target.tv_cancel = null;
  }
}
