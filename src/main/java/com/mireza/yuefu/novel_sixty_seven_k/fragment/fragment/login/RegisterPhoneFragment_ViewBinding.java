/*
 * Connects a RegisterPhoneFragment to the views of its inflated layout. The constructor looks up
 * each view by resource id in the given root view and stores it in the matching fragment field.
 * unbind later sets those same fields back to null. The constructor must run on the UI thread
 * after the layout exists, and each binding instance can be unbound only once.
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

public class RegisterPhoneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private RegisterPhoneFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class.
   * The quoted field description goes into that error message, so a layout that lacks any of these
   * ids fails here rather than at first use.
   */
  @UiThread
  public RegisterPhoneFragment_ViewBinding(RegisterPhoneFragment target, View source) {
    this.target = target;

    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.iv_clear1 = Utils.findRequiredViewAsType(source, R.id.iv_clear1, "field 'iv_clear1'", ImageView.class);
    target.et_user_code = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'et_user_code'", EditText.class);
    target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    target.tv_get_code2 = Utils.findRequiredViewAsType(source, R.id.tv_get_code2, "field 'tv_get_code2'", TextView.class);
    target.iv_clear2 = Utils.findRequiredViewAsType(source, R.id.iv_clear2, "field 'iv_clear2'", ImageView.class);
    target.et_user_password = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'et_user_password'", EditText.class);
    target.iv_clear3 = Utils.findRequiredViewAsType(source, R.id.iv_clear3, "field 'iv_clear3'", ImageView.class);
    target.iv_show_password = Utils.findRequiredViewAsType(source, R.id.iv_show_password, "field 'iv_show_password'", ImageView.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
    target.cb_user_agent = Utils.findRequiredViewAsType(source, R.id.cb_user_agent, "field 'cb_user_agent'", CheckBox.class);
    target.tv_user_agent = Utils.findRequiredViewAsType(source, R.id.tv_user_agent, "field 'tv_user_agent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title_view2 = null;
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.et_user_name = null;
    target.iv_clear1 = null;
    target.et_user_code = null;
    target.tv_get_code = null;
    target.tv_get_code2 = null;
    target.iv_clear2 = null;
    target.et_user_password = null;
    target.iv_clear3 = null;
    target.iv_show_password = null;
    target.bt_next = null;
    target.cb_user_agent = null;
    target.tv_user_agent = null;
  }
}
