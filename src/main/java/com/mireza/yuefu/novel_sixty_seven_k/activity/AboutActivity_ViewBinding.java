/*
 * Implements ButterKnife's Unbinder for AboutActivity. The constructor looks up each view by id in
 * the source view and stores it in the activity's matching field, and unbind later clears those
 * fields. findRequiredViewAsType throws when a view is missing or has the wrong type, so every id
 * must exist in the inflated layout. The one-argument constructor uses the window's decor view, so
 * it must run after setContentView. unbind works only once; a second call throws
 * IllegalStateException because the target reference was already cleared.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_deal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tv_deal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.tv_version_name = null;
    target.tv_service = null;
    target.tv_deal = null;
  }
}
