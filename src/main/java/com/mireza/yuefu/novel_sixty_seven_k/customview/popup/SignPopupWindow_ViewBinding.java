/*
 * Binds the views of a SignPopupWindow. The constructor looks up twenty-four views in a source
 * view by resource id and writes them into the target's fields, and unbind later nulls those same
 * fields. The fields fall into seven numbered sets, iv_sign_n, tv_day_n and tv_integral_n for n
 * from 1 to 7, plus a commit layout, a commit image and a close image. The constructor must run
 * before the target reads any of these fields, and unbind may run only once per instance.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class SignPopupWindow_ViewBinding implements Unbinder {
  /**
   * The bound object. It is set in the constructor and cleared by unbind, so null marks a binding
   * that has already been released.
   */
  private SignPopupWindow target;

  /**
   * Each lookup fails fast with ButterKnife's IllegalStateException, naming the field from its
   * description string, when the id is absent from source or the view has another type. A failure
   * part way through leaves the earlier fields already assigned.
   */
  @UiThread
  public SignPopupWindow_ViewBinding(SignPopupWindow target, View source) {
    this.target = target;

    target.iv_sign_1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_1, "field 'iv_sign_1'", ImageView.class);
    target.iv_sign_2 = Utils.findRequiredViewAsType(source, R.id.iv_sign_2, "field 'iv_sign_2'", ImageView.class);
    target.iv_sign_3 = Utils.findRequiredViewAsType(source, R.id.iv_sign_3, "field 'iv_sign_3'", ImageView.class);
    target.iv_sign_4 = Utils.findRequiredViewAsType(source, R.id.iv_sign_4, "field 'iv_sign_4'", ImageView.class);
    target.iv_sign_5 = Utils.findRequiredViewAsType(source, R.id.iv_sign_5, "field 'iv_sign_5'", ImageView.class);
    target.iv_sign_6 = Utils.findRequiredViewAsType(source, R.id.iv_sign_6, "field 'iv_sign_6'", ImageView.class);
    target.iv_sign_7 = Utils.findRequiredViewAsType(source, R.id.iv_sign_7, "field 'iv_sign_7'", ImageView.class);
    target.tv_day_1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'tv_day_1'", TextView.class);
    target.tv_day_2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tv_day_2'", TextView.class);
    target.tv_day_3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'tv_day_3'", TextView.class);
    target.tv_day_4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'tv_day_4'", TextView.class);
    target.tv_day_5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'tv_day_5'", TextView.class);
    target.tv_day_6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'tv_day_6'", TextView.class);
    target.tv_day_7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'tv_day_7'", TextView.class);
    target.tv_integral_1 = Utils.findRequiredViewAsType(source, R.id.tv_integral_1, "field 'tv_integral_1'", TextView.class);
    target.tv_integral_2 = Utils.findRequiredViewAsType(source, R.id.tv_integral_2, "field 'tv_integral_2'", TextView.class);
    target.tv_integral_3 = Utils.findRequiredViewAsType(source, R.id.tv_integral_3, "field 'tv_integral_3'", TextView.class);
    target.tv_integral_4 = Utils.findRequiredViewAsType(source, R.id.tv_integral_4, "field 'tv_integral_4'", TextView.class);
    target.tv_integral_5 = Utils.findRequiredViewAsType(source, R.id.tv_integral_5, "field 'tv_integral_5'", TextView.class);
    target.tv_integral_6 = Utils.findRequiredViewAsType(source, R.id.tv_integral_6, "field 'tv_integral_6'", TextView.class);
    target.tv_integral_7 = Utils.findRequiredViewAsType(source, R.id.tv_integral_7, "field 'tv_integral_7'", TextView.class);
    // ll_sign_commit is the only field bound as a LinearLayout; the rest are ImageView or
    // TextView.
    target.ll_sign_commit = Utils.findRequiredViewAsType(source, R.id.ll_sign_commit, "field 'll_sign_commit'", LinearLayout.class);
    target.iv_sign_commit = Utils.findRequiredViewAsType(source, R.id.iv_sign_commit, "field 'iv_sign_commit'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing, so a second call
    // hits the null check and throws instead of clearing again.
    SignPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view drops the target's references to the inflated hierarchy. This list must
    // match the constructor's, or a view stays held.
    target.iv_sign_1 = null;
    target.iv_sign_2 = null;
    target.iv_sign_3 = null;
    target.iv_sign_4 = null;
    target.iv_sign_5 = null;
    target.iv_sign_6 = null;
    target.iv_sign_7 = null;
    target.tv_day_1 = null;
    target.tv_day_2 = null;
    target.tv_day_3 = null;
    target.tv_day_4 = null;
    target.tv_day_5 = null;
    target.tv_day_6 = null;
    target.tv_day_7 = null;
    target.tv_integral_1 = null;
    target.tv_integral_2 = null;
    target.tv_integral_3 = null;
    target.tv_integral_4 = null;
    target.tv_integral_5 = null;
    target.tv_integral_6 = null;
    target.tv_integral_7 = null;
    target.ll_sign_commit = null;
    target.iv_sign_commit = null;
    target.iv_close = null;
  }
}
