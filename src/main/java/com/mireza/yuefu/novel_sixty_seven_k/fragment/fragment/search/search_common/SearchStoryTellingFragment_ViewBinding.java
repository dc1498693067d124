/*
 * Binds the three views of SearchStoryTellingFragment by id from the inflated layout and later
 * clears them. The constructor assigns each field through findRequiredViewAsType, which throws at
 * once if a view is missing or has the wrong type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class SearchStoryTellingFragment_ViewBinding implements Unbinder {
  private SearchStoryTellingFragment target;

  @UiThread
  public SearchStoryTellingFragment_ViewBinding(SearchStoryTellingFragment target, View source) {
    this.target = target;

    target.bga_bought_novel = Utils.findRequiredViewAsType(source, R.id.bga_bought_novel, "field 'bga_bought_novel'", BGARefreshLayout.class);
    target.rv_bought_novel = Utils.findRequiredViewAsType(source, R.id.rv_bought_novel, "field 'rv_bought_novel'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoryTellingFragment target = this.target;
    // Because target is cleared before the fields are nulled, a second call to unbind throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bga_bought_novel = null;
    target.rv_bought_novel = null;
    target.load_view = null;
  }
}
