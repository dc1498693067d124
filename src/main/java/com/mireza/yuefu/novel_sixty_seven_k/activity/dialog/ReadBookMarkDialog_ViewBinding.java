/*
 * Binds the dialog's four view fields to views found by id in its window and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set; onCreate calls setContentView before ButterKnife.bind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ReadBookMarkDialog_ViewBinding implements Unbinder {
  private ReadBookMarkDialog target;

  @UiThread
  public ReadBookMarkDialog_ViewBinding(ReadBookMarkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadBookMarkDialog_ViewBinding(ReadBookMarkDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, and the message
    // names the field.
    target.rlReadMark = Utils.findRequiredViewAsType(source, R.id.rlReadMark, "field 'rlReadMark'", LinearLayout.class);
    target.tvAddMark = Utils.findRequiredViewAsType(source, R.id.tvAddMark, "field 'tvAddMark'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.lvMark = Utils.findRequiredViewAsType(source, R.id.lvMark, "field 'lvMark'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookMarkDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlReadMark = null;
    target.tvAddMark = null;
    target.tvClear = null;
    target.lvMark = null;
  }
}
