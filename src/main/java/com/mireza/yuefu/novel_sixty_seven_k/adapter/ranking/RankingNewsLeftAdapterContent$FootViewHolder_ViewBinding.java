/*
 * Binds the footer holder's ll_start_rk_more field to its view and later releases it. The
 * constructor looks the view up by id in the inflated footer and fails if it is missing or is not
 * a LinearLayout. unbind clears the target before the field, so a second call finds it gone and
 * throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RankingNewsLeftAdapterContent$FootViewHolder_ViewBinding implements Unbinder {
  private RankingNewsLeftAdapterContent.FootViewHolder target;

  @UiThread
  public RankingNewsLeftAdapterContent$FootViewHolder_ViewBinding(
      RankingNewsLeftAdapterContent.FootViewHolder target, View source) {
    this.target = target;

    target.ll_start_rk_more = Utils.findRequiredViewAsType(source, R.id.ll_start_rk_more, "field 'll_start_rk_more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsLeftAdapterContent.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_start_rk_more = null;
  }
}
