/*
 * Attaches the header-image holder to the image view in its row and releases it again. The
 * constructor finds iv_header_rk by id and fails if it is missing or is not an ImageView. unbind
 * clears the target before the field, so a second call throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RankingNewsLeftAdapterNewHeader$ViewHolder_ViewBinding implements Unbinder {
  private RankingNewsLeftAdapterNewHeader.ViewHolder target;

  @UiThread
  public RankingNewsLeftAdapterNewHeader$ViewHolder_ViewBinding(
      RankingNewsLeftAdapterNewHeader.ViewHolder target, View source) {
    this.target = target;

    target.iv_header_rk = Utils.findRequiredViewAsType(source, R.id.iv_header_rk, "field 'iv_header_rk'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsLeftAdapterNewHeader.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header_rk = null;
  }
}
