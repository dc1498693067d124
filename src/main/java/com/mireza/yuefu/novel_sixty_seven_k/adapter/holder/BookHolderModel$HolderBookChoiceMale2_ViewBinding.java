/*
 * Resolves nine child views of a book entry row from a root view into the holder. They include
 * tv_book_author, tv_book_type and iv_type, which the HolderBookChoiceMale binding does not look
 * up. Lookups happen in the order listed, and the first missing or mistyped id stops the
 * constructor with an exception, leaving the fields assigned before it set. Unbind reverses the
 * work and may be called only once.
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

public class BookHolderModel$HolderBookChoiceMale2_ViewBinding implements Unbinder {
    /**
     * Stored so that unbind can later null the fields of the same holder.
     */
    private BookHolderModel.HolderBookChoiceMale2 target;

    @UiThread
    public BookHolderModel$HolderBookChoiceMale2_ViewBinding(BookHolderModel.HolderBookChoiceMale2 target, View source) {
        this.target = target;

        target.ll_choice_selling = Utils.findRequiredViewAsType(source, R.id.ll_choice_selling, "field 'll_choice_selling'", LinearLayout.class);
        target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
        target.tv_male_book_name = Utils.findRequiredViewAsType(source, R.id.tv_male_book_name, "field 'tv_male_book_name'", TextView.class);
        target.tv_male_author = Utils.findRequiredViewAsType(source, R.id.tv_male_author, "field 'tv_male_author'", TextView.class);
        target.tv_male_author2 = Utils.findRequiredViewAsType(source, R.id.tv_male_author2, "field 'tv_male_author2'", TextView.class);
        target.tv_male_intro = Utils.findRequiredViewAsType(source, R.id.tv_male_intro, "field 'tv_male_intro'", TextView.class);
        // Both tv_book_author and tv_book_type are required here, so the inflated layout must
        // carry these ids in addition to the male author views above.
        target.tv_book_author = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tv_book_author'", TextView.class);
        target.tv_book_type = Utils.findRequiredViewAsType(source, R.id.tv_book_type, "field 'tv_book_type'", TextView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookChoiceMale2 target = this.target;
        // Guards against a second unbind, since target is null once the first call has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_choice_selling = null;
        target.iv_male = null;
        target.tv_male_book_name = null;
        target.tv_male_author = null;
        target.tv_male_author2 = null;
        target.tv_male_intro = null;
        target.tv_book_author = null;
        target.tv_book_type = null;
        target.iv_type = null;
    }
}
