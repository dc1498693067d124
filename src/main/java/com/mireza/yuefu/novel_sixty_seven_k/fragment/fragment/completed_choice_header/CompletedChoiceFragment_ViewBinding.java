/*
 * Connects CompletedChoiceFragment's RecyclerView field to the view with id
 * rv_completed_choice_header in the inflated layout, and clears it again on unbind. The
 * constructor fails if the view is missing or of another type, and unbind may run only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.completed_choice_header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class CompletedChoiceFragment_ViewBinding implements Unbinder {
  private CompletedChoiceFragment target;

  @UiThread
  public CompletedChoiceFragment_ViewBinding(CompletedChoiceFragment target, View source) {
    this.target = target;

    target.rv_completed_choice_header = Utils.findRequiredViewAsType(source, R.id.rv_completed_choice_header, "field 'rv_completed_choice_header'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedChoiceFragment target = this.target;
    // target is nulled by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_completed_choice_header = null;
  }
}
