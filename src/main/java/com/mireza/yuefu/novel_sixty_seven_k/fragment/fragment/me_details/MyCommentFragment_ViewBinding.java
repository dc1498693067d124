/*
 * Assigns each view field of MyCommentFragment from the inflated layout by id, and sets them all
 * back to null on unbind. findRequiredViewAsType throws when an id is missing or has a different
 * view type, so the layout must contain all eleven ids with matching types. unbind may be called
 * only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class MyCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. The null check in unbind relies on it to reject a
   * second call.
   */
  private MyCommentFragment target;

  @UiThread
  public MyCommentFragment_ViewBinding(MyCommentFragment target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.bga_my_comment = Utils.findRequiredViewAsType(source, R.id.bga_my_comment, "field 'bga_my_comment'", BGARefreshLayout.class);
    target.rv_my_comment = Utils.findRequiredViewAsType(source, R.id.rv_my_comment, "field 'rv_my_comment'", RecyclerView.class);
    target.ll_bottom_edit = Utils.findRequiredViewAsType(source, R.id.ll_bottom_edit, "field 'll_bottom_edit'", LinearLayout.class);
    target.tv_bottom_selected_count = Utils.findRequiredViewAsType(source, R.id.tv_bottom_selected_count, "field 'tv_bottom_selected_count'", TextView.class);
    target.tv_bottom_selected_all = Utils.findRequiredViewAsType(source, R.id.tv_bottom_selected_all, "field 'tv_bottom_selected_all'", TextView.class);
    target.tv_bottom_delete = Utils.findRequiredViewAsType(source, R.id.tv_bottom_delete, "field 'tv_bottom_delete'", TextView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws. After this, the
    // fragment's view fields are null, which is why MyCommentFragment unregisters from EventBus
    // first.
    this.target = null;

    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.bga_my_comment = null;
    target.rv_my_comment = null;
    target.ll_bottom_edit = null;
    target.tv_bottom_selected_count = null;
    target.tv_bottom_selected_all = null;
    target.tv_bottom_delete = null;
    target.load_view = null;
  }
}
