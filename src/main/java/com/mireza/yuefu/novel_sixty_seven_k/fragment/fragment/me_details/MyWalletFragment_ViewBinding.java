/*
 * Connects MyWalletFragment's fourteen view fields to the views in the given layout and later
 * clears them. The constructor finds each id in the source view and assigns it to the matching
 * field, including the root layout and the LoadView used by the fragment's loading and retry
 * logic. unbind nulls all fourteen fields and the stored fragment reference. A second unbind
 * throws. The fragment calls unbind in onDestroyView after unregistering from EventBus, so no
 * event handler can then see the nulled fields.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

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
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class MyWalletFragment_ViewBinding implements Unbinder {
  private MyWalletFragment target;

  @UiThread
  public MyWalletFragment_ViewBinding(MyWalletFragment target, View source) {
    // The fragment is stored so unbind can clear the same instance's fields.
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has the wrong class. The
    // quoted field name appears in that message, so a mismatch fails here rather than later as a
    // null field.
    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    // ll_root must be bound before the fragment's setListeners, which attaches the close-on-tap
    // listener to it.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.iv_wallet_header = Utils.findRequiredViewAsType(source, R.id.iv_wallet_header, "field 'iv_wallet_header'", ImageView.class);
    target.tv_wallet_header = Utils.findRequiredViewAsType(source, R.id.tv_wallet_header, "field 'tv_wallet_header'", TextView.class);
    target.tv_wallet_header_recharge = Utils.findRequiredViewAsType(source, R.id.tv_wallet_header_recharge, "field 'tv_wallet_header_recharge'", TextView.class);
    target.tv_wallet_yp = Utils.findRequiredViewAsType(source, R.id.tv_wallet_yp, "field 'tv_wallet_yp'", TextView.class);
    target.tv_wallet_rec = Utils.findRequiredViewAsType(source, R.id.tv_wallet_rec, "field 'tv_wallet_rec'", TextView.class);
    target.rl_wallet_recharge_history = Utils.findRequiredViewAsType(source, R.id.rl_wallet_recharge_history, "field 'rl_wallet_recharge_history'", RelativeLayout.class);
    target.rl_wallet_free_history = Utils.findRequiredViewAsType(source, R.id.rl_wallet_free_history, "field 'rl_wallet_free_history'", RelativeLayout.class);
    target.rl_wallet_ds_history = Utils.findRequiredViewAsType(source, R.id.rl_wallet_ds_history, "field 'rl_wallet_ds_history'", RelativeLayout.class);
    // load_view is looked up as the custom LoadView type, because the fragment calls its
    // setLoading and setLoadFailed methods.
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletFragment target = this.target;
    // A repeated unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    // The fields are cleared in the same order they were bound, covering every field the
    // constructor set.
    target.rl_title_view2 = null;
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.iv_wallet_header = null;
    target.tv_wallet_header = null;
    target.tv_wallet_header_recharge = null;
    target.tv_wallet_yp = null;
    target.tv_wallet_rec = null;
    target.rl_wallet_recharge_history = null;
    target.rl_wallet_free_history = null;
    target.rl_wallet_ds_history = null;
    target.load_view = null;
  }
}
