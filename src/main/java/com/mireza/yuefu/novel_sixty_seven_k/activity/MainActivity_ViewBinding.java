/*
 * Binds MainActivity's two view fields by finding the bottom bar layout and the radio group in the
 * given view, or in the window's decor view when the one-argument constructor is used, and
 * checking each view's type. unbind nulls both fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.ll_main_bottom = Utils.findRequiredViewAsType(source, R.id.ll_main_bottom, "field 'll_main_bottom'", LinearLayout.class);
    target.rg_main_bottom = Utils.findRequiredViewAsType(source, R.id.rg_main_bottom, "field 'rg_main_bottom'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main_bottom = null;
    target.rg_main_bottom = null;
  }
}
