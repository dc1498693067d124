/*
 * Wires UserInfoFragment's @BindView fields to the inflated layout. ButterKnife.bind in the
 * fragment creates this binder, whose constructor looks up each view by id, and the fragment's
 * onDestroyView calls unbind to clear them. Any field added with @BindView needs both a matching
 * lookup in the constructor and a matching null assignment in unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * Holds the fragment only between binding and unbinding; a null target marks a binder that has
 * already been used.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing from source or its
   * view has another type, naming the field in the message, so a layout lacking any of these
   * twelve views fails at bind time.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.ll_user_header = Utils.findRequiredViewAsType(source, R.id.ll_user_header, "field 'll_user_header'", LinearLayout.class);
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    target.ll_user_nick_name = Utils.findRequiredViewAsType(source, R.id.ll_user_nick_name, "field 'll_user_nick_name'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.ll_user_update_pwd = Utils.findRequiredViewAsType(source, R.id.ll_user_update_pwd, "field 'll_user_update_pwd'", LinearLayout.class);
    target.ll_user_update_tel = Utils.findRequiredViewAsType(source, R.id.ll_user_update_tel, "field 'll_user_update_tel'", LinearLayout.class);
    target.ll_user_shop = Utils.findRequiredViewAsType(source, R.id.ll_user_shop, "field 'll_user_shop'", LinearLayout.class);
  }

  /**
   * Clears target before the fields, so a second call finds null and throws; nulling each field
   * drops the fragment's references to the destroyed view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.ll_user_header = null;
    target.iv_user_header = null;
    target.ll_user_nick_name = null;
    target.tv_user_name = null;
    target.bt_login = null;
    target.tv_title_view_right = null;
    target.ll_user_update_pwd = null;
    target.ll_user_update_tel = null;
    target.ll_user_shop = null;
  }
}
