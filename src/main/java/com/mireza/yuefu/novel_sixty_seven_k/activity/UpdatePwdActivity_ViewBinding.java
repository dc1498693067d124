/*
 * ButterKnife binding for UpdatePwdActivity: the constructor finds the thirteen bound views by id
 * under the given root and assigns them to the activity's fields, and unbind nulls the same
 * fields. Each lookup goes through Utils.findRequiredViewAsType, which fails with an exception
 * naming the field when the id is missing or the view has another type, so the layout and the
 * field declarations must stay in step.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target, View source) {
    // The target is kept only so unbind can find the fields to clear.
    this.target = target;

    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.et_user_name_old = Utils.findRequiredViewAsType(source, R.id.et_user_name_old, "field 'et_user_name_old'", EditText.class);
    target.iv_clear_old = Utils.findRequiredViewAsType(source, R.id.iv_clear_old, "field 'iv_clear_old'", ImageView.class);
    target.iv_show_password_old = Utils.findRequiredViewAsType(source, R.id.iv_show_password_old, "field 'iv_show_password_old'", ImageView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.iv_clear1 = Utils.findRequiredViewAsType(source, R.id.iv_clear1, "field 'iv_clear1'", ImageView.class);
    target.iv_show_password1 = Utils.findRequiredViewAsType(source, R.id.iv_show_password1, "field 'iv_show_password1'", ImageView.class);
    target.et_user_password = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'et_user_password'", EditText.class);
    target.iv_clear2 = Utils.findRequiredViewAsType(source, R.id.iv_clear2, "field 'iv_clear2'", ImageView.class);
    target.iv_show_password2 = Utils.findRequiredViewAsType(source, R.id.iv_show_password2, "field 'iv_show_password2'", ImageView.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the check above catch every later call.
    this.target = null;

    // Nulling every bound view drops the activity's view references; this list must match the
    // constructor's assignments.
    target.rl_title_view2 = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.et_user_name_old = null;
    target.iv_clear_old = null;
    target.iv_show_password_old = null;
    target.et_user_name = null;
    target.iv_clear1 = null;
    target.iv_show_password1 = null;
    target.et_user_password = null;
    target.iv_clear2 = null;
    target.iv_show_password2 = null;
    target.bt_next = null;
  }
}
