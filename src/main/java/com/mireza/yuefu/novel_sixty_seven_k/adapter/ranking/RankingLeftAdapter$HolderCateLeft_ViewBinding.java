/*
 * Links the three fields of a ranking category row holder to the views in its layout on
 * construction, and nulls them again on unbind. Only one unbind is allowed per binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RankingLeftAdapter$HolderCateLeft_ViewBinding implements Unbinder {
  private RankingLeftAdapter.HolderCateLeft target;

  @UiThread
  public RankingLeftAdapter$HolderCateLeft_ViewBinding(RankingLeftAdapter.HolderCateLeft target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or, for the typed ones, if the view has
    // another class. The field name in the text ends up in that error.
    target.fm_item = Utils.findRequiredViewAsType(source, R.id.fm_item, "field 'fm_item'", FrameLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingLeftAdapter.HolderCateLeft target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fm_item = null;
    target.view = null;
    target.tv_cate_name = null;
  }
}
