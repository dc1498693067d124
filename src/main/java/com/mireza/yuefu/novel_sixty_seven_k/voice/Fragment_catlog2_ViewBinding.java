/*
 * ButterKnife binding for Fragment_catlog2. The constructor finds rv_catlog and sticky_layout in
 * the given view and writes them into the fragment's package-visible fields. unbind sets those
 * fields back to null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.mireza.yuefu.novel_sixty_seven_k.R;

public class Fragment_catlog2_ViewBinding implements Unbinder {
  private Fragment_catlog2 target;

  @UiThread
  public Fragment_catlog2_ViewBinding(Fragment_catlog2 target, View source) {
    this.target = target;

    target.rvCatlog = Utils.findRequiredViewAsType(source, R.id.rv_catlog, "field 'rvCatlog'", RecyclerView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_catlog2 target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCatlog = null;
    target.stickyLayout = null;
  }
}
