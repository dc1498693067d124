/*
 * Connects FansAuthorDsFragment's rv_fans and load_view fields to their views in the inflated
 * layout by id, checking each view's type, and clears both on unbind. unbind may run only once,
 * and the fragment calls it at the end of onDestroyView.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class FansAuthorDsFragment_ViewBinding implements Unbinder {
  private FansAuthorDsFragment target;

  @UiThread
  public FansAuthorDsFragment_ViewBinding(FansAuthorDsFragment target, View source) {
    this.target = target;

    target.rv_fans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rv_fans'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAuthorDsFragment target = this.target;
    // target doubles as the bound flag: a repeat unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fans = null;
    target.load_view = null;
  }
}
