/*
 * Assigns WebActivity2's six view fields, including the WebView, the progress bar and a LoadView,
 * from the views with matching ids. The one-argument constructor looks them up in the activity's
 * decor view, so the layout must already be set, and each lookup throws if the id is absent or the
 * type differs. unbind clears the target first, so it works only once per instance.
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

public class WebActivity2_ViewBinding implements Unbinder {
  private WebActivity2 target;

  @UiThread
  public WebActivity2_ViewBinding(WebActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity2_ViewBinding(WebActivity2 target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.pb_web_view = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'pb_web_view'", ProgressBar.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity2 target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These references are released so the activity no longer points at its views after unbinding.
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.webView = null;
    target.pb_web_view = null;
    target.load_view = null;
  }
}
