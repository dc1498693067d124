/*
 * Attaches eight views from the given layout to MyVipFragment's fields and later detaches them.
 * The constructor looks up each id in the source view and stores the result in the matching
 * fragment field. unbind drops the fragment reference and sets every one of those fields back to
 * null. The two calls are meant to pair once per binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class MyVipFragment_ViewBinding implements Unbinder {
  private MyVipFragment target;

  @UiThread
  public MyVipFragment_ViewBinding(MyVipFragment target, View source) {
    // The fragment is kept here so unbind can later clear the same object's fields.
    this.target = target;

    // Each lookup throws an exception if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that exception's message.
    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.iv_title1 = Utils.findRequiredViewAsType(source, R.id.iv_title1, "field 'iv_title1'", ImageView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    target.tv_open_vip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment stop holding views after its layout is gone.
    target.rl_title_view2 = null;
    target.iv_back_local = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.iv_title1 = null;
    target.tv_title1 = null;
    target.tv_vip_time = null;
    target.tv_open_vip = null;
  }
}
