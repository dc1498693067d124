/*
 * ButterKnife binding for Fragment_comment. It finds rv3 in the given view, stores it in the
 * fragment, and unbind sets it back to null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class Fragment_comment_ViewBinding implements Unbinder {
  private Fragment_comment target;

  @UiThread
  public Fragment_comment_ViewBinding(Fragment_comment target, View source) {
    this.target = target;

    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_comment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv3 = null;
  }
}
