/*
 * Looks up the views of a bulk-manage layout by resource id and stores them in the package-visible
 * fields of a BulkManageFragment, then clears them again on unbind. The constructor does every
 * lookup at once on the UI thread, so the fragment can use these fields only after it returns. The
 * constructor and unbind share a single target reference that records whether the binding is still
 * live, and unbind must run once the view tree is gone.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;

/**
 * Implements ButterKnife's Unbinder so the fragment can hold this object and release all of its
 * views through one call, without knowing the field list.
 */
public class BulkManageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the binding is live; null means unbind has already run, which is how
   * a second unbind is detected.
   */
  private BulkManageFragment target;

  @UiThread
  public BulkManageFragment_ViewBinding(BulkManageFragment target, View source) {
    this.target = target;

    target.ll_top_rg = Utils.findRequiredViewAsType(source, R.id.ll_top_rg, "field 'll_top_rg'", LinearLayout.class);
    target.ll_top_search_more = Utils.findRequiredViewAsType(source, R.id.ll_top_search_more, "field 'll_top_search_more'", LinearLayout.class);
    target.rg_shelf_top = Utils.findRequiredViewAsType(source, R.id.rg_shelf_top, "field 'rg_shelf_top'", RadioGroup.class);
    target.rb_shelf_top = Utils.findRequiredViewAsType(source, R.id.rb_shelf_top, "field 'rb_shelf_top'", RadioButton.class);
    target.rb_shelf_top_attention = Utils.findRequiredViewAsType(source, R.id.rb_shelf_top_attention, "field 'rb_shelf_top_attention'", RadioButton.class);
    target.myNavigationLayoutContainer = Utils.findRequiredViewAsType(source, R.id.myNavigationLayoutContainer, "field 'myNavigationLayoutContainer'", MyNavigationLayoutContainer.class);
    // Uses the untyped lookup because the field is a plain View, so any view class under this id
    // is accepted.
    target.myNavigationView = Utils.findRequiredView(source, R.id.myNavigationView, "field 'myNavigationView'");
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.search_shelf = Utils.findRequiredViewAsType(source, R.id.search_shelf, "field 'search_shelf'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.pop_more = Utils.findRequiredViewAsType(source, R.id.pop_more, "field 'pop_more'", ImageView.class);
    target.history_shelf = Utils.findRequiredViewAsType(source, R.id.history_shelf, "field 'history_shelf'", ImageView.class);
    target.rl_top_edit = Utils.findRequiredViewAsType(source, R.id.rl_top_edit, "field 'rl_top_edit'", RelativeLayout.class);
    target.tv_top_edit_cancel = Utils.findRequiredViewAsType(source, R.id.tv_top_edit_cancel, "field 'tv_top_edit_cancel'", TextView.class);
    target.ll_bottom_edit = Utils.findRequiredViewAsType(source, R.id.ll_bottom_edit, "field 'll_bottom_edit'", LinearLayout.class);
    target.tv_bottom_selected_count = Utils.findRequiredViewAsType(source, R.id.tv_bottom_selected_count, "field 'tv_bottom_selected_count'", TextView.class);
    target.tv_bottom_selected_all = Utils.findRequiredViewAsType(source, R.id.tv_bottom_selected_all, "field 'tv_bottom_selected_all'", TextView.class);
    target.tv_bottom_delete = Utils.findRequiredViewAsType(source, R.id.tv_bottom_delete, "field 'tv_bottom_delete'", TextView.class);
    target.vp_fragment_shelf = Utils.findRequiredViewAsType(source, R.id.vp_fragment_shelf, "field 'vp_fragment_shelf'", ViewPager.class);
    target.rl_head_hide = Utils.findRequiredViewAsType(source, R.id.rl_head_hide, "field 'rl_head_hide'", RelativeLayout.class);
    target.rl_title_bulk_manage = Utils.findRequiredViewAsType(source, R.id.rl_title_bulk_manage, "field 'rl_title_bulk_manage'", RelativeLayout.class);
    target.re_shelf_title = Utils.findRequiredViewAsType(source, R.id.re_shelf_title, "field 're_shelf_title'", RelativeLayout.class);
    target.bulk_manage_complete = Utils.findRequiredViewAsType(source, R.id.bulk_manage_complete, "field 'bulk_manage_complete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method still has the
    // fragment whose fields it must null out.
    BulkManageFragment target = this.target;
    // A repeated unbind is treated as an error instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the fragment's references to the destroyed view tree, so
    // those views can be collected while the fragment itself lives on. A field added to the
    // constructor must also be cleared here.
    target.ll_top_rg = null;
    target.ll_top_search_more = null;
    target.rg_shelf_top = null;
    target.rb_shelf_top = null;
    target.rb_shelf_top_attention = null;
    target.myNavigationLayoutContainer = null;
    target.myNavigationView = null;
    target.iv_search = null;
    target.search_shelf = null;
    target.iv_more = null;
    target.pop_more = null;
    target.history_shelf = null;
    target.rl_top_edit = null;
    target.tv_top_edit_cancel = null;
    target.ll_bottom_edit = null;
    target.tv_bottom_selected_count = null;
    target.tv_bottom_selected_all = null;
    target.tv_bottom_delete = null;
    target.vp_fragment_shelf = null;
    target.rl_head_hide = null;
    target.rl_title_bulk_manage = null;
    target.re_shelf_title = null;
    target.bulk_manage_complete = null;
  }
}
