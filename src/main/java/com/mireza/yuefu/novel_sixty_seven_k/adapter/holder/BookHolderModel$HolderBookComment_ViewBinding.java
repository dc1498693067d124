/*
 * Looks up a HolderBookComment row's views by id in the source view and writes them to the holder;
 * unbind nulls the same fields. The set matches the reply row's plus tv_replay, so both layouts
 * share these ids. A failed lookup throws an IllegalStateException from the constructor naming the
 * field.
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

/**
 * Run by ButterKnife.bind for HolderBookComment. Each id must be in the row layout, with the
 * field's type.
 */
public class BookHolderModel$HolderBookComment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a second unbind finds it null and throws.
     */
    private BookHolderModel.HolderBookComment target;

    @UiThread
    public BookHolderModel$HolderBookComment_ViewBinding(BookHolderModel.HolderBookComment target, View source) {
        this.target = target;
        target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
        // Requires an EmoticonsTextView or a subclass at this id; a plain TextView here makes the
        // lookup throw.
        target.tv_comment_details = Utils.findRequiredViewAsType(source, R.id.tv_comment_details, "field 'tv_comment_details'", EmoticonsTextView.class);
        target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
        target.tv_comment_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_zan_count, "field 'tv_comment_zan_count'", TextView.class);
        target.ll_comment_root = Utils.findRequiredViewAsType(source, R.id.ll_comment_root, "field 'll_comment_root'", LinearLayout.class);
        // tv_replay appears only in this binding, so the comment row layout needs this id in
        // addition to the shared ones.
        target.tv_replay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tv_replay'", TextView.class);
        target.iv_comment_zan = Utils.findRequiredViewAsType(source, R.id.iv_comment_zan, "field 'iv_comment_zan'", ImageView.class);
        target.iv_comment_header = Utils.findRequiredViewAsType(source, R.id.iv_comment_header, "field 'iv_comment_header'", ImageView.class);
        target.ll_comment_zan = Utils.findRequiredViewAsType(source, R.id.ll_comment_zan, "field 'll_comment_zan'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookComment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference first is what makes the null check above reject any later
        // unbind.
        this.target = null;
        target.tv_comment_name = null;
        target.tv_comment_details = null;
        target.tv_comment_time = null;
        target.tv_comment_zan_count = null;
        target.ll_comment_root = null;
        target.tv_replay = null;
        target.iv_comment_zan = null;
        target.iv_comment_header = null;
        target.ll_comment_zan = null;
    }
}
