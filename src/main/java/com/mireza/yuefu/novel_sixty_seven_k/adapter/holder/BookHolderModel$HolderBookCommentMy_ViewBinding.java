/*
 * Resolves eleven child views of a comment row from a root view into the holder and releases them
 * on unbind. All eleven lookups are required and run in the constructor, so any missing id or
 * class mismatch stops the binding with an exception naming the field. The set is the same as in
 * the HolderBookCommentMy2 binding without tv_my_nick_name. Unbind clears the holder reference
 * before its fields and throws if called again.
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

public class BookHolderModel$HolderBookCommentMy_ViewBinding implements Unbinder {
    /**
     * Holder whose view fields are written here; null after unbind.
     */
    private BookHolderModel.HolderBookCommentMy target;

    @UiThread
    public BookHolderModel$HolderBookCommentMy_ViewBinding(BookHolderModel.HolderBookCommentMy target, View source) {
        this.target = target;

        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.iv_shelf_unchecked = Utils.findRequiredViewAsType(source, R.id.iv_shelf_unchecked, "field 'iv_shelf_unchecked'", ImageView.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        // The view must be an EmoticonsTextView from the comment customview package, and a
        // different class at this id fails the lookup.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", EmoticonsTextView.class);
        target.tv_album_name = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tv_album_name'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
        target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
        target.iv_comment_zan = Utils.findRequiredViewAsType(source, R.id.iv_comment_zan, "field 'iv_comment_zan'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookCommentMy target = this.target;
        // Rejects a second unbind, since the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.iv_shelf_unchecked = null;
        target.iv_header = null;
        target.tv_content = null;
        target.tv_album_name = null;
        target.tv_create_time = null;
        target.ll_comment = null;
        target.tv_comment_count = null;
        target.ll_zan = null;
        target.tv_zan_num = null;
        // Fields are nulled in the same order they were bound, though the order has no effect
        // here.
        target.iv_comment_zan = null;
    }
}
