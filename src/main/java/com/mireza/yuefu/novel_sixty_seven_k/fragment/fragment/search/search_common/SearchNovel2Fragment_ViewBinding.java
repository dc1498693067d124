/*
 * Connects SearchNovel2Fragment to its layout. The constructor finds the refresh layout,
 * RecyclerView and load view by id and stores them in the fragment's fields, and unbind clears
 * them again. ButterKnife.bind in onCreateView creates this object, and the fragment calls unbind
 * at the end of onDestroyView.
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

public class SearchNovel2Fragment_ViewBinding implements Unbinder {
  private SearchNovel2Fragment target;

  @UiThread
  public SearchNovel2Fragment_ViewBinding(SearchNovel2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so a layout without
    // these ids fails at binding.
    target.bga_bought_novel = Utils.findRequiredViewAsType(source, R.id.bga_bought_novel, "field 'bga_bought_novel'", BGARefreshLayout.class);
    target.rv_bought_novel = Utils.findRequiredViewAsType(source, R.id.rv_bought_novel, "field 'rv_bought_novel'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNovel2Fragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bga_bought_novel = null;
    target.rv_bought_novel = null;
    target.load_view = null;
  }
}
