/*
 * Binds the views of the code-login layout onto the matching fields of a CodeLoginFragment, and
 * clears them again. The constructor looks up each id in the inflated source view. With
 * ButterKnife's Utils, a missing view throws, and so does one of the wrong type. The fragment must
 * therefore be bound only to a layout holding all of these ids. unbind() must be called at most
 * once, after the fragment's views are no longer needed; it nulls every field so the fragment
 * stops holding the view tree.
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

/**
 * 此类用来 验证码登陆 的视图 绑定
 */
public class CodeLoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; it stays non-null from construction until unbind(),
   * and null is how unbind() detects a second call.
   */
  private CodeLoginFragment target;

  /**
   * Runs on the UI thread right after the layout is inflated; source must be that inflated root,
   * since every lookup searches beneath it.
   */
  @UiThread
  public CodeLoginFragment_ViewBinding(CodeLoginFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description that ButterKnife puts into the exception message when
    // the id is absent, so a layout mismatch names the failing field.
    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.iv_clear1 = Utils.findRequiredViewAsType(source, R.id.iv_clear1, "field 'iv_clear1'", ImageView.class);
    target.et_user_password = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'et_user_password'", EditText.class);
    target.iv_clear2 = Utils.findRequiredViewAsType(source, R.id.iv_clear2, "field 'iv_clear2'", ImageView.class);
    target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    target.tv_get_code2 = Utils.findRequiredViewAsType(source, R.id.tv_get_code2, "field 'tv_get_code2'", TextView.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.tv_forgot_password = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tv_forgot_password'", TextView.class);
    target.tv_switch_login = Utils.findRequiredViewAsType(source, R.id.tv_switch_login, "field 'tv_switch_login'", TextView.class);
    target.ll_login_chat = Utils.findRequiredViewAsType(source, R.id.ll_login_chat, "field 'll_login_chat'", LinearLayout.class);
    target.ll_login_qq = Utils.findRequiredViewAsType(source, R.id.ll_login_qq, "field 'll_login_qq'", LinearLayout.class);
    target.cb_user_agent = Utils.findRequiredViewAsType(source, R.id.cb_user_agent, "field 'cb_user_agent'", CheckBox.class);
    target.tv_user_agent = Utils.findRequiredViewAsType(source, R.id.tv_user_agent, "field 'tv_user_agent'", TextView.class);
    target.iv_login_title = Utils.findRequiredViewAsType(source, R.id.iv_login_title, "field 'iv_login_title'", ImageView.class);
    // This view is bound with the plain View lookup, so no cast is applied and any view type with
    // this id is accepted.
    target.view_logo_stance = Utils.findRequiredView(source, R.id.view_logo_stance, "field 'view_logo_stance'");
    target.ll_login_agreement = Utils.findRequiredViewAsType(source, R.id.ll_login_agreement, "field 'll_login_agreement'", LinearLayout.class);
  }

  /**
   * Releases the bindings; overriding classes must call through, as CallSuper enforces.
   */
  @Override
  @CallSuper
  public void unbind() {
    CodeLoginFragment target = this.target;
    // A second unbind() fails fast here instead of silently nulling fields of a fragment that may
    // already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding object no
    // longer holds the fragment either.
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added above must also be
    // cleared here, or the fragment keeps that view alive after its layout is gone.
    target.rl_title_view2 = null;
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.et_user_name = null;
    target.iv_clear1 = null;
    target.et_user_password = null;
    target.iv_clear2 = null;
    target.tv_get_code = null;
    target.tv_get_code2 = null;
    target.bt_login = null;
    target.tv_forgot_password = null;
    target.tv_switch_login = null;
    target.ll_login_chat = null;
    target.ll_login_qq = null;
    target.cb_user_agent = null;
    target.tv_user_agent = null;
    target.iv_login_title = null;
    target.view_logo_stance = null;
    target.ll_login_agreement = null;
  }
}
