/*
 * Connects a CompletedActivity to the views of its layout and later releases them, as a
 * ButterKnife Unbinder. The two-argument constructor looks up each view id under a root view,
 * checks the view's type and stores it in the matching field of the activity. unbind then sets all
 * of those fields back to null. The one-argument constructor uses the activity's window decor view
 * as that root, so the activity's content view must already be set when it runs. One binding
 * object serves one activity instance and can be unbound only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.StickyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class CompletedActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null once unbind has run, and that null is
   * how a second unbind call is detected.
   */
  private CompletedActivity target;

  @UiThread
  public CompletedActivity_ViewBinding(CompletedActivity target) {
    // Searching from the decor view covers the whole window, so every id bound below must exist in
    // the content view the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletedActivity_ViewBinding(CompletedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tree or the view is not of the given class,
    // and the quoted text names the field in that error. The first failing lookup stops binding,
    // and the fields assigned before it stay set.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.bga_completed_choice = Utils.findRequiredViewAsType(source, R.id.bga_completed_choice, "field 'bga_completed_choice'", BGARefreshLayout.class);
    target.ssl = Utils.findRequiredViewAsType(source, R.id.ssl, "field 'ssl'", StickyScrollView.class);
    target.ll_completed_sell_choice = Utils.findRequiredViewAsType(source, R.id.ll_completed_sell_choice, "field 'll_completed_sell_choice'", LinearLayout.class);
    target.ll_completed_human = Utils.findRequiredViewAsType(source, R.id.ll_completed_human, "field 'll_completed_human'", LinearLayout.class);
    target.rv_completed_human = Utils.findRequiredViewAsType(source, R.id.rv_completed_human, "field 'rv_completed_human'", RecyclerView.class);
    target.ll_completed_new = Utils.findRequiredViewAsType(source, R.id.ll_completed_new, "field 'll_completed_new'", LinearLayout.class);
    target.rv_completed_new = Utils.findRequiredViewAsType(source, R.id.rv_completed_new, "field 'rv_completed_new'", RecyclerView.class);
    target.load_view1 = Utils.findRequiredViewAsType(source, R.id.load_view1, "field 'load_view1'", LoadView.class);
    target.load_view2 = Utils.findRequiredViewAsType(source, R.id.load_view2, "field 'load_view2'", LoadView.class);
    target.load_view3 = Utils.findRequiredViewAsType(source, R.id.load_view3, "field 'load_view3'", LoadView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.rv_all_complete = Utils.findRequiredViewAsType(source, R.id.rv_all_complete, "field 'rv_all_complete'", RecyclerView.class);
    // This field is bound as a ViewPager, not a RecyclerView, so the layout view with this id must
    // be a ViewPager.
    target.rv_all_complete_2 = Utils.findRequiredViewAsType(source, R.id.rv_all_complete_2, "field 'rv_all_complete_2'", ViewPager.class);
    target.tv_completed_book_name = Utils.findRequiredViewAsType(source, R.id.tv_completed_book_name, "field 'tv_completed_book_name'", TextView.class);
    target.tv_book_complete_vp = Utils.findRequiredViewAsType(source, R.id.tv_book_complete_vp, "field 'tv_book_complete_vp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks this binding as spent, so this object no longer holds the
    // activity.
    this.target = null;

    // Nulling every view field releases the activity's hold on the layout's views, so the activity
    // must not use these fields after unbind.
    target.iv_back_local = null;
    target.ll_root = null;
    target.rl_title_view2 = null;
    target.tv_title_view_name = null;
    target.bga_completed_choice = null;
    target.ssl = null;
    target.ll_completed_sell_choice = null;
    target.ll_completed_human = null;
    target.rv_completed_human = null;
    target.ll_completed_new = null;
    target.rv_completed_new = null;
    target.load_view1 = null;
    target.load_view2 = null;
    target.load_view3 = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_title_view_right = null;
    target.rv_all_complete = null;
    target.rv_all_complete_2 = null;
    target.tv_completed_book_name = null;
    target.tv_book_complete_vp = null;
  }
}
