/*
 * Connects the five views of a ranking row holder, the clickable container, the cover image and
 * three title lines, to the fields of that holder. Unbinding clears them again and may happen only
 * once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RankingNewsLeftAdapter$HolderCateLeft_ViewBinding implements Unbinder {
  private RankingNewsLeftAdapter.HolderCateLeft target;

  @UiThread
  public RankingNewsLeftAdapter$HolderCateLeft_ViewBinding(RankingNewsLeftAdapter.HolderCateLeft target,
      View source) {
    this.target = target;

    // Any of these ids missing from the row layout, or bound to another view class, makes
    // construction throw with the field name quoted.
    target.ll_ranking_news = Utils.findRequiredViewAsType(source, R.id.ll_ranking_news, "field 'll_ranking_news'", LinearLayout.class);
    target.iv_cate_left = Utils.findRequiredViewAsType(source, R.id.iv_cate_left, "field 'iv_cate_left'", ImageView.class);
    target.tv_cate_left1 = Utils.findRequiredViewAsType(source, R.id.tv_cate_left1, "field 'tv_cate_left1'", TextView.class);
    target.tv_cate_left2 = Utils.findRequiredViewAsType(source, R.id.tv_cate_left2, "field 'tv_cate_left2'", TextView.class);
    target.tv_cate_left3 = Utils.findRequiredViewAsType(source, R.id.tv_cate_left3, "field 'tv_cate_left3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsLeftAdapter.HolderCateLeft target = this.target;
    // target doubles as the bound or unbound flag, so calling unbind twice fails on the null
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ranking_news = null;
    target.iv_cate_left = null;
    target.tv_cate_left1 = null;
    target.tv_cate_left2 = null;
    target.tv_cate_left3 = null;
  }
}
