/*
 * Connects FansBookDsFragment's refresh layout, list and loading view fields to the views with
 * matching ids in the inflated layout. It fails if any view is missing or of another type. unbind
 * nulls all three fields, and a second call throws.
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
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class FansBookDsFragment_ViewBinding implements Unbinder {
  private FansBookDsFragment target;

  @UiThread
  public FansBookDsFragment_ViewBinding(FansBookDsFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description that names the field in the error when the view
    // cannot be found or cast.
    target.bga_refresh_recommend = Utils.findRequiredViewAsType(source, R.id.bga_refresh_recommend, "field 'bga_refresh_recommend'", BGARefreshLayout.class);
    target.rv_fans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rv_fans'", RecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansBookDsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bga_refresh_recommend = null;
    target.rv_fans = null;
    target.load_view = null;
  }
}
