/*
 * Connects ReadBookContentPopupWindow's annotated view fields to views in the inflated popup
 * layout, and later clears them. ButterKnife.bind in the popup's constructor creates this binding
 * and returns it as the Unbinder the popup keeps for dismiss().
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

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

public class ReadBookContentPopupWindow_ViewBinding implements Unbinder {
  private ReadBookContentPopupWindow target;

  @UiThread
  public ReadBookContentPopupWindow_ViewBinding(ReadBookContentPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view has another type, so construction stops instead of leaving a required field
    // null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvBookReadTocTitle = Utils.findRequiredViewAsType(source, R.id.tvBookReadTocTitle, "field 'tvBookReadTocTitle'", TextView.class);
    target.tvBookReadTocOrder = Utils.findRequiredViewAsType(source, R.id.tvBookReadTocOrder, "field 'tvBookReadTocOrder'", TextView.class);
    target.llBookReadTop = Utils.findRequiredViewAsType(source, R.id.llBookReadTop, "field 'llBookReadTop'", LinearLayout.class);
    target.rv_novel_content = Utils.findRequiredViewAsType(source, R.id.rv_novel_content, "field 'rv_novel_content'", FastScrollRecyclerView.class);
    target.bt_content_down_load = Utils.findRequiredViewAsType(source, R.id.bt_content_down_load, "field 'bt_content_down_load'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookContentPopupWindow target = this.target;
    // Clearing target first makes a second unbind() throw instead of repeating, which is why the
    // popup nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, popup code that reads these fields sees null, including setSelection and the
    // order label handler.
    target.ivBack = null;
    target.tvBookReadTocTitle = null;
    target.tvBookReadTocOrder = null;
    target.llBookReadTop = null;
    target.rv_novel_content = null;
    target.bt_content_down_load = null;
  }
}
