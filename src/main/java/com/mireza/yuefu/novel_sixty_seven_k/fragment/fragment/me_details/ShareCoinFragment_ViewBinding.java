/*
 * Connects a ShareCoinFragment to its inflated layout: the constructor looks up 17 views by id,
 * checks each one's type and assigns it to the matching fragment field. unbind sets the same
 * fields to null and forgets the fragment, so the view tree is no longer held after onDestroyView.
 * The binding can be cleared only once; a second unbind throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class ShareCoinFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; nulled by unbind, which also marks the binding as
   * cleared.
   */
  private ShareCoinFragment target;

  @UiThread
  public ShareCoinFragment_ViewBinding(ShareCoinFragment target, View source) {
    this.target = target;

    // The assignment order here is not significant, as each lookup is independent; the view field
    // of the fragment is not bound here because it has no view id annotation.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.bt_wechat = Utils.findRequiredViewAsType(source, R.id.bt_wechat, "field 'bt_wechat'", Button.class);
    target.bt_cycle = Utils.findRequiredViewAsType(source, R.id.bt_cycle, "field 'bt_cycle'", Button.class);
    target.bt_code = Utils.findRequiredViewAsType(source, R.id.bt_code, "field 'bt_code'", Button.class);
    target.bt_qq = Utils.findRequiredViewAsType(source, R.id.bt_qq, "field 'bt_qq'", Button.class);
    target.bt_href = Utils.findRequiredViewAsType(source, R.id.bt_href, "field 'bt_href'", Button.class);
    target.tv_my_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'tv_my_invite_code'", TextView.class);
    target.tv_my_invite_num = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_num, "field 'tv_my_invite_num'", TextView.class);
    target.tv_my_invite_coin = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_coin, "field 'tv_my_invite_coin'", TextView.class);
    target.bt_my_invite_details = Utils.findRequiredViewAsType(source, R.id.bt_my_invite_details, "field 'bt_my_invite_details'", Button.class);
    target.tv_invite_tips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'tv_invite_tips'", TextView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCoinFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten before the fields are nulled, so the binding is marked cleared as
    // soon as this check passes.
    this.target = null;

    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.bt_wechat = null;
    target.bt_cycle = null;
    target.bt_code = null;
    target.bt_qq = null;
    target.bt_href = null;
    target.tv_my_invite_code = null;
    target.tv_my_invite_num = null;
    target.tv_my_invite_coin = null;
    target.bt_my_invite_details = null;
    target.tv_invite_tips = null;
    target.load_view = null;
    target.rl_code = null;
    target.iv_code = null;
    target.iv_close = null;
  }
}
