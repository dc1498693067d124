/*
 * Binds the three annotated views of ReadPDFActivity by id and releases them again. The
 * constructor looks up each view in the window's decor view, or in a given root, and assigns it to
 * the activity's field; unbind clears those fields exactly once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ReadPDFActivity_ViewBinding implements Unbinder {
  private ReadPDFActivity target;

  @UiThread
  public ReadPDFActivity_ViewBinding(ReadPDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadPDFActivity_ViewBinding(ReadPDFActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the field in its message.
    target.llPdfRoot = Utils.findRequiredViewAsType(source, R.id.llPdfRoot, "field 'llPdfRoot'", LinearLayout.class);
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadPDFActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPdfRoot = null;
    target.iv_back_local = null;
    target.tv_title_view_name = null;
  }
}
