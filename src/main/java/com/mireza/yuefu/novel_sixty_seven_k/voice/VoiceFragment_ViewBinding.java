/*
 * Connects each view field of VoiceFragment to the view with the matching id in the inflated
 * layout, and later sets those fields back to null. The constructor does the lookups once. unbind
 * releases them and may run only once per binding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.mireza.yuefu.novel_sixty_seven_k.R;

public class VoiceFragment_ViewBinding implements Unbinder {
  private VoiceFragment target;

  @UiThread
  public VoiceFragment_ViewBinding(VoiceFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has a
    // different type. The error names the field it was for.
    target.arcView = Utils.findRequiredViewAsType(source, R.id.arcView, "field 'arcView'", ArcImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_voiceheader, "field 'rlHeader'", RelativeLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.iv_search_2 = Utils.findRequiredViewAsType(source, R.id.iv_search_2, "field 'iv_search_2'", ImageView.class);
    target.rvVociecate = Utils.findRequiredViewAsType(source, R.id.rv_vociecate, "field 'rvVociecate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a second unbind call is caught by the check above.
    this.target = null;

    // Setting the fields to null lets the fragment's views be collected after its view is
    // destroyed.
    target.arcView = null;
    target.banner = null;
    target.rlHeader = null;
    target.rvMain = null;
    target.nsv = null;
    target.llSearch = null;
    target.iv_search_2 = null;
    target.rvVociecate = null;
  }
}
