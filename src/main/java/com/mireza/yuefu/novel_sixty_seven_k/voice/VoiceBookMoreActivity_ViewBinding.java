/*
 * Looks up the activity's three views by id, assigns them to its fields, and sets those fields
 * back to null on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class VoiceBookMoreActivity_ViewBinding implements Unbinder {
  private VoiceBookMoreActivity target;

  @UiThread
  public VoiceBookMoreActivity_ViewBinding(VoiceBookMoreActivity target) {
    // Without an explicit root view, the lookups search from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceBookMoreActivity_ViewBinding(VoiceBookMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, naming the
    // field in the message.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target. tv_title_view_name= Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target. rvVociemore= Utils.findRequiredViewAsType(source, R.id.rv_vociemore, "field 'rvVociemore'", RecyclerView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceBookMoreActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;;
    // Clearing the fields drops the activity's view references once onDestroy unbinds.
    target.ll_root = null;
    target. tv_title_view_name= null;
    target. rvVociemore= null;

  }
}
