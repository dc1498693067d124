/*
 * Resolves eight child views of a comment header from a root view into the holder and releases
 * them on unbind. All lookups run in the constructor and each one is required, so a missing id or
 * a view of another class stops construction with an exception that names the quoted field. Unbind
 * takes the stored holder, clears the reference so that later calls throw, and then nulls each of
 * the eight fields.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.EmoticonsTextView;

public class BookHolderModel$HolderBookCommentReplayHeader_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; null once unbind has run.
     */
    private BookHolderModel.HolderBookCommentReplayHeader target;

    @UiThread
    public BookHolderModel$HolderBookCommentReplayHeader_ViewBinding(BookHolderModel.HolderBookCommentReplayHeader target, View source) {
        this.target = target;

        target.ll_comment_root = Utils.findRequiredViewAsType(source, R.id.ll_comment_root, "field 'll_comment_root'", LinearLayout.class);
        target.iv_comment_header = Utils.findRequiredViewAsType(source, R.id.iv_comment_header, "field 'iv_comment_header'", ImageView.class);
        target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
        // Must be an EmoticonsTextView from the comment customview package, not just any TextView.
        target.tv_comment_details = Utils.findRequiredViewAsType(source, R.id.tv_comment_details, "field 'tv_comment_details'", EmoticonsTextView.class);
        target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
        target.ll_comment_zan = Utils.findRequiredViewAsType(source, R.id.ll_comment_zan, "field 'll_comment_zan'", LinearLayout.class);
        target.iv_comment_zan = Utils.findRequiredViewAsType(source, R.id.iv_comment_zan, "field 'iv_comment_zan'", ImageView.class);
        // This is the last lookup; if it fails, the fields bound above stay set on the holder even
        // though the constructor throws.
        target.tv_comment_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_zan_count, "field 'tv_comment_zan_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookCommentReplayHeader target = this.target;
        // Throws on a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_comment_root = null;
        target.iv_comment_header = null;
        target.tv_comment_name = null;
        target.tv_comment_details = null;
        target.tv_comment_time = null;
        target.ll_comment_zan = null;
        target.iv_comment_zan = null;
        target.tv_comment_zan_count = null;
    }
}
