/*
 * Wires the single LinearLayout of a HolderShelfFoot holder from the given view and clears it
 * again on unbind. The constructor must run first. Unbind nulls the stored holder before clearing
 * the field, so a second call throws instead of acting twice.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class BookHolderModel$HolderShelfFoot_ViewBinding implements Unbinder {
    private BookHolderModel.HolderShelfFoot target;

    @UiThread
    public BookHolderModel$HolderShelfFoot_ViewBinding(BookHolderModel.HolderShelfFoot target, View source) {
        this.target = target;
        // Throws if the id is absent under source or the view found is not a LinearLayout.
        target.ll_shelf_foot_root = Utils.findRequiredViewAsType(source, R.id.ll_shelf_foot_root, "field 'll_shelf_foot_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderShelfFoot target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ll_shelf_foot_root = null;
    }
}
