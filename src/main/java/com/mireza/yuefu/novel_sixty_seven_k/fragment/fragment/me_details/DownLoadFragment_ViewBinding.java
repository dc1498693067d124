/*
 * ButterKnife view binding for DownLoadFragment: the constructor finds each view by id in the
 * inflated layout, checks its type and assigns it to the matching fragment field. ButterKnife.bind
 * in onCreateView returns this object as the fragment's unbind field, and onDestroyView calls
 * unbind(), which sets every bound field back to null. Because target is cleared on the first
 * unbind(), a second call throws IllegalStateException.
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
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class DownLoadFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is null once unbind() has run, and that null is
   * how a repeated unbind is detected.
   */
  private DownLoadFragment target;

  @UiThread
  public DownLoadFragment_ViewBinding(DownLoadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view id is missing from the layout or has a different
    // type. The quoted field name is used in that error message, so a layout change that drops one
    // of these ids breaks binding at creation time.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
    target.bga_browse = Utils.findRequiredViewAsType(source, R.id.bga_browse, "field 'bga_browse'", BGARefreshLayout.class);
    target.rv_browse = Utils.findRequiredViewAsType(source, R.id.rv_browse, "field 'rv_browse'", RecyclerView.class);
    // The field load_view is bound to id ll_downblank; the field name and the id differ here.
    target.load_view = Utils.findRequiredViewAsType(source, R.id.ll_downblank, "field 'load_view'", LinearLayout.class);
    target.ll_downhead = Utils.findRequiredViewAsType(source, R.id.ll_downhead, "field 'll_downhead'", LinearLayout.class);
    target.tv_history_name = Utils.findRequiredViewAsType(source, R.id.tv_history_name, "field 'tv_history_name'", TextView.class);
    target.tv_pro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    target.tv_history_time = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'tv_history_time'", TextView.class);
    target.iv_history = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'iv_history'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ZzHorizontalProgressBar.class);
    target.tv_updown_athur = Utils.findRequiredViewAsType(source, R.id.tv_updown_athur, "field 'tv_updown_athur'", TextView.class);
    target.ll_browse_add_shelf1 = Utils.findRequiredViewAsType(source, R.id.ll_browse_add_shelf1, "field 'll_browse_add_shelf1'", LinearLayout.class);
    target.ll_browse_add_shelf2 = Utils.findRequiredViewAsType(source, R.id.ll_browse_add_shelf2, "field 'll_browse_add_shelf2'", LinearLayout.class);
    target.iv_browse_delete = Utils.findRequiredViewAsType(source, R.id.iv_browse_delete, "field 'iv_browse_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the object is already marked unbound while they
    // are being reset.
    this.target = null;

    // Each field bound in the constructor is set back to null here. A field added to the
    // constructor needs a matching line here.
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.tv_title_view_right = null;
    target.bga_browse = null;
    target.rv_browse = null;
    target.load_view = null;
    target.ll_downhead = null;
    target.tv_history_name = null;
    target.tv_pro = null;
    target.tv_history_time = null;
    target.iv_history = null;
    target.pb = null;
    target.tv_updown_athur = null;
    target.ll_browse_add_shelf1 = null;
    target.ll_browse_add_shelf2 = null;
    target.iv_browse_delete = null;
  }
}
