/*
 * Connects a ResetPasswordFragment to its layout's views. The constructor finds each view by id in
 * the root view and stores it in the fragment's @BindView fields, and unbind clears those twelve
 * fields again. The fragment binds in onCreateView and calls unbind in onDestroyView, so the
 * fields hold views only between those two calls.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login;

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

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * A missing id or a view of the wrong class makes findRequiredViewAsType throw, and the quoted
   * description names the field in the error.
   */
  @UiThread
  public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
    this.target = target;

    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.iv_clear1 = Utils.findRequiredViewAsType(source, R.id.iv_clear1, "field 'iv_clear1'", ImageView.class);
    target.iv_show_password1 = Utils.findRequiredViewAsType(source, R.id.iv_show_password1, "field 'iv_show_password1'", ImageView.class);
    target.et_user_password = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'et_user_password'", EditText.class);
    target.iv_clear2 = Utils.findRequiredViewAsType(source, R.id.iv_clear2, "field 'iv_clear2'", ImageView.class);
    target.iv_show_password2 = Utils.findRequiredViewAsType(source, R.id.iv_show_password2, "field 'iv_show_password2'", ImageView.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
  }

  /**
   * Nulling this.target first makes a second call throw IllegalStateException. Each field set in
   * the constructor is then set to null, so the fragment holds no views after its view is
   * destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title_view2 = null;
    target.ll_root = null;
    target.iv_back_local = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.et_user_name = null;
    target.iv_clear1 = null;
    target.iv_show_password1 = null;
    target.et_user_password = null;
    target.iv_clear2 = null;
    target.iv_show_password2 = null;
    target.bt_next = null;
  }
}
