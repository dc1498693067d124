/*
 * Assigns WebActivity's view fields from the views with matching ids. These are the same six as in
 * WebActivity2's binding, plus a right-hand title TextView. Lookups run against the activity's
 * decor view once its layout is set, and any missing or mistyped view makes the constructor throw.
 * unbind nulls the target before clearing the seven fields, so it can succeed only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.pb_web_view = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'pb_web_view'", ProgressBar.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    // This is the one field WebActivity2's binding lacks, so the layout used by WebActivity must
    // contain tv_title_view_right or binding fails.
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // If the target is already null, unbind has already run and this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, tv_title_view_right included, so the
    // activity drops its view references.
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.webView = null;
    target.pb_web_view = null;
    target.load_view = null;
    target.tv_title_view_right = null;
  }
}
