/*
 * Looks up the six views of a MaleCompleteAdapter.ViewHolder by id when constructed and stores
 * them in the holder's fields: cover image, name, intro, author, category and root layout. unbind
 * nulls those fields and drops the holder, so the views can't be reached through it afterwards.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class MaleCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaleCompleteAdapter.ViewHolder target;

  @UiThread
  public MaleCompleteAdapter$ViewHolder_ViewBinding(MaleCompleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is absent from the row layout or its view is of another type, the lookup throws an
    // IllegalStateException naming the field, so holder creation fails for a layout missing any of
    // these ids.
    target.iv_limit_exemption = Utils.findRequiredViewAsType(source, R.id.iv_limit_exemption, "field 'iv_limit_exemption'", ImageView.class);
    target.tv_limit_exemption_name = Utils.findRequiredViewAsType(source, R.id.tv_limit_exemption_name, "field 'tv_limit_exemption_name'", TextView.class);
    target.tv_limit_exemption_intro = Utils.findRequiredViewAsType(source, R.id.tv_limit_exemption_intro, "field 'tv_limit_exemption_intro'", TextView.class);
    target.tv_athor_name = Utils.findRequiredViewAsType(source, R.id.tv_athor_name, "field 'tv_athor_name'", TextView.class);
    target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaleCompleteAdapter.ViewHolder target = this.target;
    // Each instance unbinds once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_limit_exemption = null;
    target.tv_limit_exemption_name = null;
    target.tv_limit_exemption_intro = null;
    target.tv_athor_name = null;
    target.tv_cate_name = null;
    target.ll_root = null;
  }
}
