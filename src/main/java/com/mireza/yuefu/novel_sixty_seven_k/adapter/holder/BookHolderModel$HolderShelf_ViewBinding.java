/*
 * Binds eleven views of a HolderShelf row into the holder by id and clears them on unbind. Ten go
 * through typed lookups and view_bottom_line through an untyped one, all searched under the source
 * view in field order. The holder reference kept in target links the two calls: the constructor
 * sets it, unbind checks and clears it, and a second unbind throws.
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

public class BookHolderModel$HolderShelf_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks a binding that has already been
     * released.
     */
    private BookHolderModel.HolderShelf target;

    @UiThread
    public BookHolderModel$HolderShelf_ViewBinding(BookHolderModel.HolderShelf target, View source) {
        this.target = target;
        // The first failing lookup throws, which leaves earlier fields set and later ones unset.
        target.ll_item_root = Utils.findRequiredViewAsType(source, R.id.ll_item_root, "field 'll_item_root'", LinearLayout.class);
        target.iv_shelf_unchecked = Utils.findRequiredViewAsType(source, R.id.iv_shelf_unchecked, "field 'iv_shelf_unchecked'", ImageView.class);
        target.iv_shelf = Utils.findRequiredViewAsType(source, R.id.iv_shelf, "field 'iv_shelf'", ImageView.class);
        target.tv_shelf_book_name = Utils.findRequiredViewAsType(source, R.id.tv_shelf_book_name, "field 'tv_shelf_book_name'", TextView.class);
        target.tv_shelf_author = Utils.findRequiredViewAsType(source, R.id.tv_shelf_author, "field 'tv_shelf_author'", TextView.class);
        target.tv_shelf_lastest_chapter = Utils.findRequiredViewAsType(source, R.id.tv_shelf_lastest_chapter, "field 'tv_shelf_lastest_chapter'", TextView.class);
        target.tv_shelf_intro = Utils.findRequiredViewAsType(source, R.id.tv_shelf_intro, "field 'tv_shelf_intro'", TextView.class);
        target.iv_more_edit = Utils.findRequiredViewAsType(source, R.id.iv_more_edit, "field 'iv_more_edit'", ImageView.class);
        // Only presence is checked for view_bottom_line; any View subclass at that id is accepted.
        target.view_bottom_line = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'view_bottom_line'");
        target.ivUnReadDot = Utils.findRequiredViewAsType(source, R.id.ivUnReadDot, "field 'ivUnReadDot'", ImageView.class);
        // iv_play_type is the one view this holder binds beyond the ten ids it shares with
        // HolderShelfNew.
        target.iv_play_type = Utils.findRequiredViewAsType(source, R.id.iv_play_type, "field 'iv_play_type'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderShelf target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // From here on the binding holds no holder, which is the state the null check tests for.
        this.target = null;
        target.ll_item_root = null;
        target.iv_shelf_unchecked = null;
        target.iv_shelf = null;
        target.tv_shelf_book_name = null;
        target.tv_shelf_author = null;
        target.tv_shelf_lastest_chapter = null;
        target.tv_shelf_intro = null;
        target.iv_more_edit = null;
        target.view_bottom_line = null;
        target.ivUnReadDot = null;
        // Each field nulled here matches one assignment in the constructor.
        target.iv_play_type = null;
    }
}
