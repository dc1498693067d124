/*
 * Binds the views of NovelContentActivity's layout to its fields by id and clears them again in
 * unbind. The one-argument constructor passes the window's decor view as the root to the
 * two-argument one, so it finds views only after the activity's content view is set. Binding and
 * clearing share the single target reference, so unbind succeeds once per binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyProgressBar;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class NovelContentActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  private NovelContentActivity target;

  @UiThread
  public NovelContentActivity_ViewBinding(NovelContentActivity target) {
    // The decor view holds the whole window hierarchy, so ids from the layout given to
    // setContentView are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelContentActivity_ViewBinding(NovelContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is of another
    // class; the quoted text only names the field in that error.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.bga_novel_content = Utils.findRequiredViewAsType(source, R.id.bga_novel_content, "field 'bga_novel_content'", BGARefreshLayout.class);
    target.rv_novel_content = Utils.findRequiredViewAsType(source, R.id.rv_novel_content, "field 'rv_novel_content'", FastScrollRecyclerView.class);
    target.bt_content_down_load = Utils.findRequiredViewAsType(source, R.id.bt_content_down_load, "field 'bt_content_down_load'", Button.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", MyProgressBar.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelContentActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected while the activity object itself
    // lives on.
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.bga_novel_content = null;
    target.rv_novel_content = null;
    target.bt_content_down_load = null;
    target.myProgressBar = null;
    target.load_view = null;
  }
}
