/*
 * Binds the views of the password-login layout into PasswordLoginFragment's fields and later
 * releases them. The constructor looks up each id under the given root view and casts it to the
 * expected widget class. unbind nulls every one of those fields and the stored target, so each
 * binding can be unbound only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; it is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private PasswordLoginFragment target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws with the quoted field
   * description if the id is absent under source or the view has another class. The layout must
   * therefore contain all sixteen of these views before the fragment can be bound.
   */
  @UiThread
  public PasswordLoginFragment_ViewBinding(PasswordLoginFragment target, View source) {
    this.target = target;

    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.iv_clear1 = Utils.findRequiredViewAsType(source, R.id.iv_clear1, "field 'iv_clear1'", ImageView.class);
    target.et_user_password = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'et_user_password'", EditText.class);
    target.iv_clear2 = Utils.findRequiredViewAsType(source, R.id.iv_clear2, "field 'iv_clear2'", ImageView.class);
    target.iv_show_password = Utils.findRequiredViewAsType(source, R.id.iv_show_password, "field 'iv_show_password'", ImageView.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.tv_forgot_password = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tv_forgot_password'", TextView.class);
    target.tv_switch_login = Utils.findRequiredViewAsType(source, R.id.tv_switch_login, "field 'tv_switch_login'", TextView.class);
    target.ll_login_chat = Utils.findRequiredViewAsType(source, R.id.ll_login_chat, "field 'll_login_chat'", LinearLayout.class);
    target.ll_login_qq = Utils.findRequiredViewAsType(source, R.id.ll_login_qq, "field 'll_login_qq'", LinearLayout.class);
    target.cb_user_agent = Utils.findRequiredViewAsType(source, R.id.cb_user_agent, "field 'cb_user_agent'", CheckBox.class);
  }

  /**
   * Copies target to a local, then clears it before nulling the fields, so a second call sees null
   * and throws IllegalStateException. Nulling the fields keeps the fragment from holding views
   * after its view hierarchy is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    PasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title_view2 = null;
    target.ll_root = null;
    target.iv_back_local = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.et_user_name = null;
    target.iv_clear1 = null;
    target.et_user_password = null;
    target.iv_clear2 = null;
    target.iv_show_password = null;
    target.bt_login = null;
    target.tv_forgot_password = null;
    target.tv_switch_login = null;
    target.ll_login_chat = null;
    target.ll_login_qq = null;
    target.cb_user_agent = null;
  }
}
