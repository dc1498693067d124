/*
 * Connects ReadTingDialog's annotated fields to views. The constructor finds each id under a root
 * view and stores the view in the matching field, and unbind sets all nine fields back to null.
 * ButterKnife.bind(dialog) locates this class by the dialog's class name plus "_ViewBinding".
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class ReadTingDialog_ViewBinding implements Unbinder {
  private ReadTingDialog target;

  @UiThread
  public ReadTingDialog_ViewBinding(ReadTingDialog target) {
    // Uses the window's decor view as the root, so the dialog's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadTingDialog_ViewBinding(ReadTingDialog target, View source) {
    this.target = target;

    // Throws when an id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mTvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tingshu_time, "field 'mTime'", TextView.class);
    target.mLateChapter = Utils.findRequiredViewAsType(source, R.id.tingshu_last_chapter, "field 'mLateChapter'", ImageView.class);
    target.mPause = Utils.findRequiredViewAsType(source, R.id.tingshu_pause, "field 'mPause'", ImageView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.tingshu_play, "field 'mPlay'", ImageView.class);
    target.mNextChapter = Utils.findRequiredViewAsType(source, R.id.tingshu_next_chapter, "field 'mNextChapter'", ImageView.class);
    target.mVoice = Utils.findRequiredViewAsType(source, R.id.tingshu_voice, "field 'mVoice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSbChapterprogress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterprogress'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadTingDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExit = null;
    target.mTime = null;
    target.mLateChapter = null;
    target.mPause = null;
    target.mPlay = null;
    target.mNextChapter = null;
    target.mVoice = null;
    target.mTvTitle = null;
    target.mSbChapterprogress = null;
  }
}
