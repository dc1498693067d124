/*
 * Resolves nine child views of a comment header from a root view into the holder and releases them
 * on unbind. It performs the same lookups as the HolderBookCommentReplayHeader binding and also
 * binds comment_report as a TextView. Every lookup is required, so the layout must carry all nine
 * ids with the requested classes. Unbind may succeed only once.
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

public class BookHolderModel$HolderBookCommentReplayHeaderNew_ViewBinding implements Unbinder {
    /**
     * Holder filled by the constructor and nulled by unbind.
     */
    private BookHolderModel.HolderBookCommentReplayHeaderNew target;

    @UiThread
    public BookHolderModel$HolderBookCommentReplayHeaderNew_ViewBinding(BookHolderModel.HolderBookCommentReplayHeaderNew target, View source) {
        this.target = target;

        target.ll_comment_root = Utils.findRequiredViewAsType(source, R.id.ll_comment_root, "field 'll_comment_root'", LinearLayout.class);
        target.iv_comment_header = Utils.findRequiredViewAsType(source, R.id.iv_comment_header, "field 'iv_comment_header'", ImageView.class);
        target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
        // Requested as EmoticonsTextView, so the view at this id must be that widget or a subclass
        // of it.
        target.tv_comment_details = Utils.findRequiredViewAsType(source, R.id.tv_comment_details, "field 'tv_comment_details'", EmoticonsTextView.class);
        target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
        target.ll_comment_zan = Utils.findRequiredViewAsType(source, R.id.ll_comment_zan, "field 'll_comment_zan'", LinearLayout.class);
        target.iv_comment_zan = Utils.findRequiredViewAsType(source, R.id.iv_comment_zan, "field 'iv_comment_zan'", ImageView.class);
        target.tv_comment_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_zan_count, "field 'tv_comment_zan_count'", TextView.class);
        // The one lookup beyond the HolderBookCommentReplayHeader binding, so a layout without
        // comment_report cannot be bound by this class.
        target.comment_report = Utils.findRequiredViewAsType(source, R.id.comment_report, "field 'comment_report'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookCommentReplayHeaderNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a repeated unbind fails at the null check instead of
        // nulling the fields twice.
        this.target = null;

        target.ll_comment_root = null;
        target.iv_comment_header = null;
        target.tv_comment_name = null;
        target.tv_comment_details = null;
        target.tv_comment_time = null;
        target.ll_comment_zan = null;
        target.iv_comment_zan = null;
        target.tv_comment_zan_count = null;
        target.comment_report = null;
    }
}
