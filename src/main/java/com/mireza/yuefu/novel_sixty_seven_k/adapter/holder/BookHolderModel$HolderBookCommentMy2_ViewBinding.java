/*
 * Resolves twelve child views of a comment row from a root view into the holder and releases them
 * on unbind. The content view is requested as EmoticonsTextView, a custom view from the
 * customview.comment package, so the layout must declare that class at R.id.tv_content. The
 * lookups match the HolderBookCommentMy binding plus one more, tv_my_nick_name. Lookups run in
 * declaration order in the constructor, and unbind may run only once, clearing the holder
 * reference before its fields.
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

public class BookHolderModel$HolderBookCommentMy2_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind.
     */
    private BookHolderModel.HolderBookCommentMy2 target;

    @UiThread
    public BookHolderModel$HolderBookCommentMy2_ViewBinding(BookHolderModel.HolderBookCommentMy2 target, View source) {
        this.target = target;

        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.iv_shelf_unchecked = Utils.findRequiredViewAsType(source, R.id.iv_shelf_unchecked, "field 'iv_shelf_unchecked'", ImageView.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        // Asks for EmoticonsTextView rather than TextView, so a plain TextView at this id would
        // fail the cast check.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", EmoticonsTextView.class);
        target.tv_album_name = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tv_album_name'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
        target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
        target.iv_comment_zan = Utils.findRequiredViewAsType(source, R.id.iv_comment_zan, "field 'iv_comment_zan'", ImageView.class);
        // The only lookup not shared with the HolderBookCommentMy binding, so this id must also
        // exist in the layout.
        target.tv_my_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_my_nick_name, "field 'tv_my_nick_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookCommentMy2 target = this.target;
        // A null target means a previous unbind cleared it, and throwing here makes double
        // unbinding visible.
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
        target.iv_comment_zan = null;
        target.tv_my_nick_name = null;
    }
}
