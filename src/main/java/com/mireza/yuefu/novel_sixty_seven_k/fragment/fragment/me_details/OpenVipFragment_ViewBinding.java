/*
 * Binding class that connects OpenVipFragment's annotated view fields to its inflated layout and
 * later releases them. The constructor looks up each view by id, checks its type and stores it in
 * the matching field; ButterKnife.bind in onCreateView creates it and returns it as the Unbinder.
 * unbind, called from onDestroyView, nulls every field so the fragment no longer holds the
 * destroyed view tree. The id list here must match the fragment's @BindView fields one for one.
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

public class OpenVipFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; null marks them as already cleared.
   */
  private OpenVipFragment target;

  @UiThread
  public OpenVipFragment_ViewBinding(OpenVipFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.rl_month_1 = Utils.findRequiredViewAsType(source, R.id.rl_month_1, "field 'rl_month_1'", RelativeLayout.class);
    target.iv_title1 = Utils.findRequiredViewAsType(source, R.id.iv_title1, "field 'iv_title1'", ImageView.class);
    target.tv_open_vip1 = Utils.findRequiredViewAsType(source, R.id.tv_open_vip1, "field 'tv_open_vip1'", TextView.class);
    target.rl_month_2 = Utils.findRequiredViewAsType(source, R.id.rl_month_2, "field 'rl_month_2'", RelativeLayout.class);
    target.iv_title2 = Utils.findRequiredViewAsType(source, R.id.iv_title2, "field 'iv_title2'", ImageView.class);
    target.tv_open_vip2 = Utils.findRequiredViewAsType(source, R.id.tv_open_vip2, "field 'tv_open_vip2'", TextView.class);
    target.rl_month_3 = Utils.findRequiredViewAsType(source, R.id.rl_month_3, "field 'rl_month_3'", RelativeLayout.class);
    target.iv_title3 = Utils.findRequiredViewAsType(source, R.id.iv_title3, "field 'iv_title3'", ImageView.class);
    target.tv_open_vip3 = Utils.findRequiredViewAsType(source, R.id.tv_open_vip3, "field 'tv_open_vip3'", TextView.class);
    target.rl_month_4 = Utils.findRequiredViewAsType(source, R.id.rl_month_4, "field 'rl_month_4'", RelativeLayout.class);
    target.iv_title4 = Utils.findRequiredViewAsType(source, R.id.iv_title4, "field 'iv_title4'", ImageView.class);
    target.tv_open_vip4 = Utils.findRequiredViewAsType(source, R.id.tv_open_vip4, "field 'tv_open_vip4'", TextView.class);
    target.ll_alipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.bt_pay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'bt_pay'", Button.class);
    // load_view is bound like the standard widgets, so the layout must hold a LoadView under this
    // id.
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so it can be cleared before the views are released.
    OpenVipFragment target = this.target;
    // A second unbind call, such as a repeated onDestroyView on one binding, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must also be cleared
    // in this list.
    target.rl_title_view2 = null;
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.rl_month_1 = null;
    target.iv_title1 = null;
    target.tv_open_vip1 = null;
    target.rl_month_2 = null;
    target.iv_title2 = null;
    target.tv_open_vip2 = null;
    target.rl_month_3 = null;
    target.iv_title3 = null;
    target.tv_open_vip3 = null;
    target.rl_month_4 = null;
    target.iv_title4 = null;
    target.tv_open_vip4 = null;
    target.ll_alipay = null;
    target.iv_alipay = null;
    target.ll_wechat = null;
    target.iv_wechat = null;
    target.bt_pay = null;
    target.load_view = null;
  }
}
