/*
 * Assigns UpdateTelActivity's annotated view fields from the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view, so
 * it only finds views after setContentView. Each lookup throws if the id is missing or the view
 * has the wrong type. unbind can run once per instance, because it drops the target before
 * clearing fields.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class UpdateTelActivity_ViewBinding implements Unbinder {
  private UpdateTelActivity target;

  @UiThread
  public UpdateTelActivity_ViewBinding(UpdateTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTelActivity_ViewBinding(UpdateTelActivity target, View source) {
    this.target = target;

    target.rl_title_view2 = Utils.findRequiredViewAsType(source, R.id.rl_title_view2, "field 'rl_title_view2'", RelativeLayout.class);
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_password = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'et_user_password'", EditText.class);
    target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTelActivity target = this.target;
    // A null target means unbind already ran on this instance, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views, so code running after
    // onDestroy sees null rather than a detached view.
    target.rl_title_view2 = null;
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.et_user_name = null;
    target.et_user_password = null;
    target.tv_get_code = null;
    target.bt_login = null;
  }
}
