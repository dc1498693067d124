/*
 * ButterKnife binding for TicketAndUserAgentActivity: the constructor looks up four views by id
 * and writes them into the activity's fields, and unbind nulls those fields once, rejecting a
 * second call.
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

public class TicketAndUserAgentActivity_ViewBinding implements Unbinder {
  private TicketAndUserAgentActivity target;

  @UiThread
  public TicketAndUserAgentActivity_ViewBinding(TicketAndUserAgentActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketAndUserAgentActivity_ViewBinding(TicketAndUserAgentActivity target, View source) {
    this.target = target;

    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.tv_user_agent = Utils.findRequiredViewAsType(source, R.id.tv_user_agent, "field 'tv_user_agent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketAndUserAgentActivity target = this.target;
    // A cleared target means unbind already ran; the exception stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later call hit the check above.
    this.target = null;

    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.tv_user_agent = null;
  }
}
