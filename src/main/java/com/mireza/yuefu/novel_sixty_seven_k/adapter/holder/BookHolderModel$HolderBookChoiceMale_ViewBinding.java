/*
 * Resolves six child views of a book entry row from a root view into the holder and clears them on
 * unbind. Every lookup is required, so the layout must contain all six ids with matching widget
 * classes, or construction fails with an exception that names the field. The ids are the same as
 * the first six of the HolderBookChoiceMale2 binding.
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

public class BookHolderModel$HolderBookChoiceMale_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; null after unbind.
     */
    private BookHolderModel.HolderBookChoiceMale target;

    @UiThread
    public BookHolderModel$HolderBookChoiceMale_ViewBinding(BookHolderModel.HolderBookChoiceMale target, View source) {
        this.target = target;

        target.ll_choice_selling = Utils.findRequiredViewAsType(source, R.id.ll_choice_selling, "field 'll_choice_selling'", LinearLayout.class);
        target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
        target.tv_male_book_name = Utils.findRequiredViewAsType(source, R.id.tv_male_book_name, "field 'tv_male_book_name'", TextView.class);
        target.tv_male_author = Utils.findRequiredViewAsType(source, R.id.tv_male_author, "field 'tv_male_author'", TextView.class);
        target.tv_male_author2 = Utils.findRequiredViewAsType(source, R.id.tv_male_author2, "field 'tv_male_author2'", TextView.class);
        target.tv_male_intro = Utils.findRequiredViewAsType(source, R.id.tv_male_intro, "field 'tv_male_intro'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookChoiceMale target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields makes the null check above reject
        // every later call.
        this.target = null;

        target.ll_choice_selling = null;
        target.iv_male = null;
        target.tv_male_book_name = null;
        target.tv_male_author = null;
        target.tv_male_author2 = null;
        // After this, all of the holder's bound view fields are null, so holder code that reads
        // them after unbind gets null.
        target.tv_male_intro = null;
    }
}
