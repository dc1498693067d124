/*
 * Binds DownListActivity's six text views by id from a root view and nulls them again in unbind,
 * as a ButterKnife Unbinder. The one-argument constructor uses the window's decor view as root, so
 * the content view must be set before it runs.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class DownListActivity_ViewBinding implements Unbinder {
  private DownListActivity target;

  @UiThread
  public DownListActivity_ViewBinding(DownListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownListActivity_ViewBinding(DownListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The field bookname is
    // filled from id book_name, and bookname1 from book_name1.
    target.bookname = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookname'", TextView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.showPro = Utils.findRequiredViewAsType(source, R.id.showPro, "field 'showPro'", TextView.class);
    target.bookname1 = Utils.findRequiredViewAsType(source, R.id.book_name1, "field 'bookname1'", TextView.class);
    target.tv_down1 = Utils.findRequiredViewAsType(source, R.id.tv_down1, "field 'tv_down1'", TextView.class);
    target.showPro1 = Utils.findRequiredViewAsType(source, R.id.showPro1, "field 'showPro1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownListActivity target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookname = null;
    target.tv_down = null;
    target.showPro = null;
    target.bookname1 = null;
    target.tv_down1 = null;
    target.showPro1 = null;
  }
}
