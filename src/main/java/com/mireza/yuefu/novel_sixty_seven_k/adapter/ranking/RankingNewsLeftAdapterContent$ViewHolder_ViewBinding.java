/*
 * Connects a ranking book-row holder to its seven child views and later disconnects it. The
 * constructor looks each id up in the row view and casts it to the declared widget type, throwing
 * if any is missing, so the row layout must contain all seven. unbind clears the target first and
 * every field after, and is valid only once per binding.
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

public class RankingNewsLeftAdapterContent$ViewHolder_ViewBinding implements Unbinder {
  private RankingNewsLeftAdapterContent.ViewHolder target;

  @UiThread
  public RankingNewsLeftAdapterContent$ViewHolder_ViewBinding(
      RankingNewsLeftAdapterContent.ViewHolder target, View source) {
    this.target = target;

    // The lookups run in field order; the first missing or mistyped view stops the constructor and
    // leaves the later fields unset.
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.iv_gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'iv_gender'", ImageView.class);
    target.tv_male_book_name = Utils.findRequiredViewAsType(source, R.id.tv_male_book_name, "field 'tv_male_book_name'", TextView.class);
    target.tv_male_intro = Utils.findRequiredViewAsType(source, R.id.tv_male_intro, "field 'tv_male_intro'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_book_num = Utils.findRequiredViewAsType(source, R.id.tv_book_num, "field 'tv_book_num'", TextView.class);
    target.ll_choice_selling = Utils.findRequiredViewAsType(source, R.id.ll_choice_selling, "field 'll_choice_selling'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsLeftAdapterContent.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the holder no longer points at any of the row's views.
    target.iv_male = null;
    target.iv_gender = null;
    target.tv_male_book_name = null;
    target.tv_male_intro = null;
    target.tv_author = null;
    target.tv_book_num = null;
    target.ll_choice_selling = null;
  }
}
