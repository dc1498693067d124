/*
 * Connects each view field of VoiceInfoActivity to the view with the matching id, and sets them
 * back to null on unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor does the lookups, and unbind may run only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class VoiceInfoActivity_ViewBinding implements Unbinder {
  private VoiceInfoActivity target;

  @UiThread
  public VoiceInfoActivity_ViewBinding(VoiceInfoActivity target) {
    // The decor view is the root of the whole window, so every view set by setContentView can be
    // found under it. This constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceInfoActivity_ViewBinding(VoiceInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.container1 = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container1'", RelativeLayout.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_book_path, "field 'mIvPic'", ImageView.class);
    target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
    target.mTvBookAuthorOther = Utils.findRequiredViewAsType(source, R.id.tv_book_name_author, "field 'mTvBookAuthorOther'", TextView.class);
    target.mTvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'mTvBookStatus'", TextView.class);
    target.mTvBookShujiaNum = Utils.findRequiredViewAsType(source, R.id.novel_detail_shujia, "field 'mTvBookShujiaNum'", TextView.class);
    target.mTvBookDownNum = Utils.findRequiredViewAsType(source, R.id.novel_detail_down, "field 'mTvBookDownNum'", TextView.class);
    target.mTvBookClick = Utils.findRequiredViewAsType(source, R.id.novel_detail_click, "field 'mTvBookClick'", TextView.class);
    target.mTvBookIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvBookIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the IllegalStateException above.
    this.target = null;

    // Setting the fields to null stops the binding from keeping the activity's views reachable.
    target.container1 = null;
    target.mIvPic = null;
    target.mTvBookName = null;
    target.mTvBookAuthorOther = null;
    target.mTvBookStatus = null;
    target.mTvBookShujiaNum = null;
    target.mTvBookDownNum = null;
    target.mTvBookClick = null;
    target.mTvBookIntro = null;
  }
}
