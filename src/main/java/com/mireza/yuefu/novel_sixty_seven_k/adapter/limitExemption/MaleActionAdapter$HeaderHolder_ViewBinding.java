/*
 * Looks up the header holder's title text and clickable header layout by id when constructed,
 * stores them in the holder's fields, and nulls both fields again on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class MaleActionAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private MaleActionAdapter.HeaderHolder target;

  @UiThread
  public MaleActionAdapter$HeaderHolder_ViewBinding(MaleActionAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws an IllegalStateException naming the field, so
    // the header layout must contain both ids.
    target.action_title = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.ll_action_header = Utils.findRequiredViewAsType(source, R.id.ll_action_header, "field 'll_action_header'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaleActionAdapter.HeaderHolder target = this.target;
    // Unbinding works once per instance, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_title = null;
    target.ll_action_header = null;
  }
}
