/*
 * Wires the eleven view fields of HelpFeedBackFragment to the inflated layout and releases them
 * again. The constructor resolves each id through Utils.findRequiredViewAsType, which throws if
 * the view is missing or has a different type, so the layout must contain every id listed here.
 * unbind nulls all eleven fields and drops the target reference. HelpFeedBackFragment calls it
 * from onDestroyView, after unregistering from the event bus, so no handler runs against the
 * cleared fields.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class HelpFeedBackFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound; unbind sets it to null to mark the release.
   */
  private HelpFeedBackFragment target;

  @UiThread
  public HelpFeedBackFragment_ViewBinding(HelpFeedBackFragment target, View source) {
    this.target = target;

    // Lookups run in declaration order, and the first missing or mistyped view aborts binding with
    // an exception, leaving the later fields unset.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.et_question_advertise = Utils.findRequiredViewAsType(source, R.id.et_question_advertise, "field 'et_question_advertise'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_qq_number = Utils.findRequiredViewAsType(source, R.id.et_qq_number, "field 'et_qq_number'", EditText.class);
    target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
    target.rv_qq = Utils.findRequiredViewAsType(source, R.id.rv_qq, "field 'rv_qq'", RecyclerView.class);
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'bt_commit'", Button.class);
    target.ll_submit_feed_back = Utils.findRequiredViewAsType(source, R.id.ll_submit_feed_back, "field 'll_submit_feed_back'", LinearLayout.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFeedBackFragment target = this.target;
    // Calling unbind twice throws instead of clearing an already released fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its view hierarchy without holding on to these
    // views.
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.et_question_advertise = null;
    target.et_phone = null;
    target.et_qq_number = null;
    target.ll_qq = null;
    target.rv_qq = null;
    target.bt_commit = null;
    target.ll_submit_feed_back = null;
    target.tv_title_view_right = null;
  }
}
