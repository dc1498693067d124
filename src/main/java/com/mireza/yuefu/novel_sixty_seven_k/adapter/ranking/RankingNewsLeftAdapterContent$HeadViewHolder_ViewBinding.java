/*
 * Wires the ranking header holder to its views: the constructor finds the pager and the two text
 * views by id in the inflated header and stores them on the holder, and unbind drops those
 * references again.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RankingNewsLeftAdapterContent$HeadViewHolder_ViewBinding implements Unbinder {
  private RankingNewsLeftAdapterContent.HeadViewHolder target;

  @UiThread
  public RankingNewsLeftAdapterContent$HeadViewHolder_ViewBinding(
      RankingNewsLeftAdapterContent.HeadViewHolder target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_book_name_vp = Utils.findRequiredViewAsType(source, R.id.tv_book_name_vp, "field 'tv_book_name_vp'", TextView.class);
    target.tv_book_author_vp = Utils.findRequiredViewAsType(source, R.id.tv_book_author_vp, "field 'tv_book_author_vp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsLeftAdapterContent.HeadViewHolder target = this.target;
    // The target is cleared before the fields, so calling unbind twice is reported instead of
    // quietly nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tv_book_name_vp = null;
    target.tv_book_author_vp = null;
  }
}
