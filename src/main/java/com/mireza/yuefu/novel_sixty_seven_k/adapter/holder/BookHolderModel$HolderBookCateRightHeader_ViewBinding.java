/*
 * Finds the single header text view inside a root view and stores it on the holder, then clears it
 * on unbind, which may run only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class BookHolderModel$HolderBookCateRightHeader_ViewBinding implements Unbinder {
    private BookHolderModel.HolderBookCateRightHeader target;

    @UiThread
    public BookHolderModel$HolderBookCateRightHeader_ViewBinding(BookHolderModel.HolderBookCateRightHeader target, View source) {
        this.target = target;

        // Fails with an exception naming this field if the layout lacks the id or the view there
        // is not a TextView.
        target.tv_book_cate_right_header = Utils.findRequiredViewAsType(source, R.id.tv_book_cate_right_header, "field 'tv_book_cate_right_header'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookCateRightHeader target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_book_cate_right_header = null;
    }
}
