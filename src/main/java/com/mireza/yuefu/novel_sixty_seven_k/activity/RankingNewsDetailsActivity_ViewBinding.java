/*
 * Binds seven views of RankingNewsDetailsActivity's layout to its @BindView fields and clears them
 * again on unbind. ButterKnife.bind(this) in the activity's onCreate leads here, and the activity
 * calls unbind in onDestroy. A second unbind throws because the first one clears the target
 * reference.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RankingNewsDetailsActivity_ViewBinding implements Unbinder {
  private RankingNewsDetailsActivity target;

  @UiThread
  public RankingNewsDetailsActivity_ViewBinding(RankingNewsDetailsActivity target) {
    // The decor view only holds the layout after setContentView, which is why the activity binds
    // after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingNewsDetailsActivity_ViewBinding(RankingNewsDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type fails here, with the field name in the message. Among
    // these views, iv_back_local, ll_all and rl_title_view2 get listeners in the activity.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
    target.iv_top_selector = Utils.findRequiredViewAsType(source, R.id.iv_top_selector, "field 'iv_top_selector'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingNewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is nulled so the activity holds no view after onDestroy.
    target.iv_back_local = null;
    target.rl_title_view2 = null;
    target.tv_title_view_name = null;
    target.ll_all = null;
    target.ll_root = null;
    target.tv_cate_name = null;
    target.iv_top_selector = null;
  }
}
