/*
 * Binds the search screen's views into fields of a SearchActivity and clears them again. The
 * constructor finds each view by id under a root view, casts it to the field's widget type and
 * stores it. unbind() later sets the same fields back to null. Every lookup is required, so
 * binding has to happen after the layout is inflated.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // appears in the error.
    target.ll_search_hot_root = Utils.findRequiredViewAsType(source, R.id.ll_search_hot_root, "field 'll_search_hot_root'", LinearLayout.class);
    target.ll_search_top = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'll_search_top'", LinearLayout.class);
    target.iv_search_back = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'iv_search_back'", ImageView.class);
    target.iv_search_activity = Utils.findRequiredViewAsType(source, R.id.iv_search_activity, "field 'iv_search_activity'", ImageView.class);
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Because target is cleared just below, a second unbind() call fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search_hot_root = null;
    target.ll_search_top = null;
    target.iv_search_back = null;
    target.iv_search_activity = null;
    target.search_content = null;
    target.iv_clear = null;
    target.tv_cancel = null;
  }
}
