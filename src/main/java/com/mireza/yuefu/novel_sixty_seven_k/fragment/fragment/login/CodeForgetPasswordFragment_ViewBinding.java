/*
 * Connects CodeForgetPasswordFragment to its layout. The constructor looks up each annotated view
 * by id in the source view and assigns it to the fragment's field, failing if a view is missing or
 * has the wrong type. unbind sets those same fields back to null and drops the fragment reference.
 * It may be called only once; the fragment calls it from onDestroyView.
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

public class CodeForgetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings are already cleared; unbind uses this to detect a second
   * call.
   */
  private CodeForgetPasswordFragment target;

  @UiThread
  public CodeForgetPasswordFragment_ViewBinding(CodeForgetPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and names the field in the message.
    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.iv_clear1 = Utils.findRequiredViewAsType(source, R.id.iv_clear1, "field 'iv_clear1'", ImageView.class);
    target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    target.tv_get_code2 = Utils.findRequiredViewAsType(source, R.id.tv_get_code2, "field 'tv_get_code2'", TextView.class);
    target.et_user_password = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'et_user_password'", EditText.class);
    target.iv_clear2 = Utils.findRequiredViewAsType(source, R.id.iv_clear2, "field 'iv_clear2'", ImageView.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeForgetPasswordFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the old views be freed while the fragment instance itself lives on.
    target.rl_title_view2 = null;
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.et_user_name = null;
    target.iv_clear1 = null;
    target.tv_get_code = null;
    target.tv_get_code2 = null;
    target.et_user_password = null;
    target.iv_clear2 = null;
    target.bt_next = null;
  }
}
