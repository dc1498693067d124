/*
 * Connects the views of SignInActivity's layout to its fields and clears them again. The
 * two-argument constructor looks up each view by id under a root view, checks its class and writes
 * it into the activity's field; the one-argument form uses the window's decor view as that root.
 * unbind may run once: it drops the target reference and nulls every field the constructor set, in
 * the same order.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Every lookup below is required: a missing id or a view of a different class raises an
    // exception whose message contains the quoted field description.
    target.sign_tv_rb_num = Utils.findRequiredViewAsType(source, R.id.sign_tv_rb_num, "field 'sign_tv_rb_num'", TextView.class);
    target.sign_in_tv_how_much = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_how_much, "field 'sign_in_tv_how_much'", TextView.class);
    // Four image views, sign_in_iv_1 to sign_in_iv_4, bound in numbered order.
    target.sign_in_iv_1 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv_1, "field 'sign_in_iv_1'", ImageView.class);
    target.sign_in_iv_2 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv_2, "field 'sign_in_iv_2'", ImageView.class);
    target.sign_in_iv_3 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv_3, "field 'sign_in_iv_3'", ImageView.class);
    target.sign_in_iv_4 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv_4, "field 'sign_in_iv_4'", ImageView.class);
    // Seven numbered pairs follow, each an ImageView sign_in_iv2_N and a TextView sign_in_tv2_N
    // for N from 1 to 7; adding a pair needs an id in the layout and matching lines both here and
    // in unbind.
    target.sign_in_iv2_1 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv2_1, "field 'sign_in_iv2_1'", ImageView.class);
    target.sign_in_tv2_1 = Utils.findRequiredViewAsType(source, R.id.sign_in_tv2_1, "field 'sign_in_tv2_1'", TextView.class);
    target.sign_in_iv2_2 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv2_2, "field 'sign_in_iv2_2'", ImageView.class);
    target.sign_in_tv2_2 = Utils.findRequiredViewAsType(source, R.id.sign_in_tv2_2, "field 'sign_in_tv2_2'", TextView.class);
    target.sign_in_iv2_3 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv2_3, "field 'sign_in_iv2_3'", ImageView.class);
    target.sign_in_tv2_3 = Utils.findRequiredViewAsType(source, R.id.sign_in_tv2_3, "field 'sign_in_tv2_3'", TextView.class);
    target.sign_in_iv2_4 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv2_4, "field 'sign_in_iv2_4'", ImageView.class);
    target.sign_in_tv2_4 = Utils.findRequiredViewAsType(source, R.id.sign_in_tv2_4, "field 'sign_in_tv2_4'", TextView.class);
    target.sign_in_iv2_5 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv2_5, "field 'sign_in_iv2_5'", ImageView.class);
    target.sign_in_tv2_5 = Utils.findRequiredViewAsType(source, R.id.sign_in_tv2_5, "field 'sign_in_tv2_5'", TextView.class);
    target.sign_in_iv2_6 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv2_6, "field 'sign_in_iv2_6'", ImageView.class);
    target.sign_in_tv2_6 = Utils.findRequiredViewAsType(source, R.id.sign_in_tv2_6, "field 'sign_in_tv2_6'", TextView.class);
    target.sign_in_iv2_7 = Utils.findRequiredViewAsType(source, R.id.sign_in_iv2_7, "field 'sign_in_iv2_7'", ImageView.class);
    target.sign_in_tv2_7 = Utils.findRequiredViewAsType(source, R.id.sign_in_tv2_7, "field 'sign_in_tv2_7'", TextView.class);
    // ll_root and tv_title_view_name also appear in SellingCompletedActivity_ViewBinding; each
    // binding resolves them only within its own activity's root view.
    target.ll_btn_sign_in = Utils.findRequiredViewAsType(source, R.id.ll_btn_sign_in, "field 'll_btn_sign_in'", LinearLayout.class);
    target.sign_in_tv_btn = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_btn, "field 'sign_in_tv_btn'", TextView.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ZzHorizontalProgressBar.class);
    target.rl_sign_in = Utils.findRequiredViewAsType(source, R.id.rl_sign_in, "field 'rl_sign_in'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity while a repeated call finds null and throws.
    SignInActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls the same 26 fields assigned in the constructor; a field added there must be added here
    // too, or the activity keeps a reference to that view after unbinding.
    target.sign_tv_rb_num = null;
    target.sign_in_tv_how_much = null;
    target.sign_in_iv_1 = null;
    target.sign_in_iv_2 = null;
    target.sign_in_iv_3 = null;
    target.sign_in_iv_4 = null;
    target.sign_in_iv2_1 = null;
    target.sign_in_tv2_1 = null;
    target.sign_in_iv2_2 = null;
    target.sign_in_tv2_2 = null;
    target.sign_in_iv2_3 = null;
    target.sign_in_tv2_3 = null;
    target.sign_in_iv2_4 = null;
    target.sign_in_tv2_4 = null;
    target.sign_in_iv2_5 = null;
    target.sign_in_tv2_5 = null;
    target.sign_in_iv2_6 = null;
    target.sign_in_tv2_6 = null;
    target.sign_in_iv2_7 = null;
    target.sign_in_tv2_7 = null;
    target.ll_btn_sign_in = null;
    target.sign_in_tv_btn = null;
    target.tv_title_view_name = null;
    target.ll_root = null;
    target.pb = null;
    target.rl_sign_in = null;
  }
}
