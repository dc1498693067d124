/*
 * Binds the single tv_title view of a HolderBookContentIntro row into the holder and clears it
 * again on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * Run by ButterKnife.bind for HolderBookContentIntro. Each id must be in the row layout, with the
 * field's type.
 */
public class BookHolderModel$HolderBookContentIntro_ViewBinding implements Unbinder {
    private BookHolderModel.HolderBookContentIntro target;

    @UiThread
    public BookHolderModel$HolderBookContentIntro_ViewBinding(BookHolderModel.HolderBookContentIntro target, View source) {
        this.target = target;
        // Throws an IllegalStateException naming tv_title if the row layout lacks that id or the
        // view there is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookContentIntro target = this.target;
        // A second unbind reaches this throw, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_title = null;
    }
}
