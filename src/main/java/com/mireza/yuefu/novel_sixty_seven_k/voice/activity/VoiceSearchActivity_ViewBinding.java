/*
 * Looks up seven views under a root view and stores them in VoiceSearchActivity's fields, then
 * clears them in unbind(). Each lookup goes through ButterKnife's Utils and throws if the id is
 * missing or the view has the wrong class, so the layout set on the activity must contain all of
 * them.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.activity;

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

public class VoiceSearchActivity_ViewBinding implements Unbinder {
  private VoiceSearchActivity target;

  @UiThread
  public VoiceSearchActivity_ViewBinding(VoiceSearchActivity target) {
    // With only the activity given, ids are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceSearchActivity_ViewBinding(VoiceSearchActivity target, View source) {
    this.target = target;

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
    VoiceSearchActivity target = this.target;
    // A binding can be released only once; a second call throws because the first one nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views; VoiceSearchActivity reaches
    // this through its unbind field in onDestroy.
    target.ll_search_hot_root = null;
    target.ll_search_top = null;
    target.iv_search_back = null;
    target.iv_search_activity = null;
    target.search_content = null;
    target.iv_clear = null;
    target.tv_cancel = null;
  }
}
