/*
 * Binds the single tvTocItem text view of a HolderBookReadContent row into the holder and clears
 * it on unbind.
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
 * Run by ButterKnife.bind for HolderBookReadContent. Each id must be in the row layout, with the
 * field's type.
 */
public class BookHolderModel$HolderBookReadContent_ViewBinding implements Unbinder {
    private BookHolderModel.HolderBookReadContent target;

    @UiThread
    public BookHolderModel$HolderBookReadContent_ViewBinding(BookHolderModel.HolderBookReadContent target, View source) {
        this.target = target;
        // The id tvTocItem must be present in the row layout and be a TextView; otherwise this
        // throws IllegalStateException.
        target.tvTocItem = Utils.findRequiredViewAsType(source, R.id.tvTocItem, "field 'tvTocItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookReadContent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a later unbind hits the throw above.
        this.target = null;
        target.tvTocItem = null;
    }
}
