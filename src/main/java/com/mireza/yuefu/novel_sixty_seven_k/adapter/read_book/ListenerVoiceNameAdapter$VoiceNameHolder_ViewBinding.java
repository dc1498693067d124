/*
 * Looks up the name text, the clickable row layout and the divider of a voice-name row, and stores
 * them in the holder's fields. unbind clears those fields again and may be called only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.read_book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ListenerVoiceNameAdapter$VoiceNameHolder_ViewBinding implements Unbinder {
  private ListenerVoiceNameAdapter.VoiceNameHolder target;

  @UiThread
  public ListenerVoiceNameAdapter$VoiceNameHolder_ViewBinding(
      ListenerVoiceNameAdapter.VoiceNameHolder target, View source) {
    this.target = target;

    // Each lookup is a required one. The quoted field name identifies the field when the view is
    // missing or has the wrong type.
    target.tv_item_voice_name = Utils.findRequiredViewAsType(source, R.id.tv_item_voice_name, "field 'tv_item_voice_name'", TextView.class);
    target.ll_item_voice_name = Utils.findRequiredViewAsType(source, R.id.ll_item_voice_name, "field 'll_item_voice_name'", LinearLayout.class);
    // The divider is kept as a plain View, so no type check is made.
    target.view_item_voice_name = Utils.findRequiredView(source, R.id.view_item_voice_name, "field 'view_item_voice_name'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenerVoiceNameAdapter.VoiceNameHolder target = this.target;
    // A second unbind finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_voice_name = null;
    target.ll_item_voice_name = null;
    target.view_item_voice_name = null;
  }
}
