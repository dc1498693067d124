/*
 * Fills ContactCustomerFragment's ten view fields by id from its inflated layout, and sets them
 * back to null on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class ContactCustomerFragment_ViewBinding implements Unbinder {
  private ContactCustomerFragment target;

  @UiThread
  public ContactCustomerFragment_ViewBinding(ContactCustomerFragment target, View source) {
    // The target is kept so unbind can later clear this same fragment's fields.
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given class, and
    // names the field in the message, so the layout must contain all ten ids.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactCustomerFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null the fragment no longer references its views; ContactCustomerFragment
    // calls this in onDestroyView after unregistering from EventBus.
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.ll_qq = null;
    target.tv_qq = null;
    target.ll_email = null;
    target.tv_email = null;
    target.ll_phone = null;
    target.tv_phone = null;
    target.load_view = null;
  }
}
