/*
 * Connects each view in the comment reply screen's layout to a field on a CommentReplayActivity,
 * and later clears those fields. The constructor looks up every view by its resource id under a
 * source view and assigns it to the matching activity field. unbind nulls the same fields and
 * drops the stored activity. unbind can run only once per binding; a second call throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.AdjustSizeLinearLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.ContextMenuRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.EmoteInputView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.EmoticonsEditText;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class CommentReplayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set in the constructor and is null once unbind has run, which is how
   * a repeated unbind is detected.
   */
  private CommentReplayActivity target;

  @UiThread
  public CommentReplayActivity_ViewBinding(CommentReplayActivity target) {
    // With no source given, lookups start from the window's decor view, so every id must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentReplayActivity_ViewBinding(CommentReplayActivity target, View source) {
    // The target is stored before any lookup so that unbind can reach the same activity later.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name is what the error message reports.
    target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title_view_name = Utils.findRequiredViewAsType(source, R.id.tv_title_view_name, "field 'tv_title_view_name'", TextView.class);
    target.bga_refresh_comment_replay = Utils.findRequiredViewAsType(source, R.id.bga_refresh_comment_replay, "field 'bga_refresh_comment_replay'", BGARefreshLayout.class);
    target.rv_context_menu = Utils.findRequiredViewAsType(source, R.id.rv_context_menu, "field 'rv_context_menu'", ContextMenuRecyclerView.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    target.ll_input_root = Utils.findRequiredViewAsType(source, R.id.ll_input_root, "field 'll_input_root'", AdjustSizeLinearLayout.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.iv_expression = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'iv_expression'", ImageView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EmoticonsEditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.emote_input_view = Utils.findRequiredViewAsType(source, R.id.emote_input_view, "field 'emote_input_view'", EmoteInputView.class);
    target.fm_comment = Utils.findRequiredViewAsType(source, R.id.fm_comment, "field 'fm_comment'", FrameLayout.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
    target.tv_title_view_right = Utils.findRequiredViewAsType(source, R.id.tv_title_view_right, "field 'tv_title_view_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplayActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so this binding no longer holds the activity even while the
    // fields are being cleared.
    this.target = null;

    // Every field assigned in the constructor is reset here; a binding added above needs a
    // matching null here, or the activity keeps that view after unbind.
    target.iv_back_local = null;
    target.ll_root = null;
    target.tv_title_view_name = null;
    target.bga_refresh_comment_replay = null;
    target.rv_context_menu = null;
    target.load_view = null;
    target.ll_input_root = null;
    target.iv_edit = null;
    target.iv_expression = null;
    target.et_input = null;
    target.iv_clear = null;
    target.emote_input_view = null;
    target.fm_comment = null;
    target.tv_comment = null;
    target.tv_send = null;
    target.btn_send = null;
    target.tv_title_view_right = null;
  }
}
