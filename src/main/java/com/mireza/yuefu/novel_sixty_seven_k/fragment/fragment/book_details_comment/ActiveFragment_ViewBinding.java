/*
 * ButterKnife binding of ActiveFragment: the constructor finds the list and refresh layout in the
 * inflated source view and stores them in the fragment's fields, and unbind sets them back to
 * null. The binding holds the fragment only until unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.book_details_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

/**
 * Binds rv_active and bga_active of the comment list.
 */
public class ActiveFragment_ViewBinding implements Unbinder {
  private ActiveFragment target;

  @UiThread
  public ActiveFragment_ViewBinding(ActiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // class, so the layout must hold both ids.
    target.rv_active = Utils.findRequiredViewAsType(source, R.id.rv_active, "field 'rv_active'", RecyclerView.class);
    target.bga_active = Utils.findRequiredViewAsType(source, R.id.bga_active, "field 'bga_active'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    this.target = null;

    target.rv_active = null;
    target.bga_active = null;
  }
}
