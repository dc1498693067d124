/*
 * Looks up two views in the given source view, a RelativeLayout and a TextView, and assigns them
 * to a HolderShelfHeader's fields; unbind sets both back to null. The binding keeps the holder
 * only until unbind, which works once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class BookHolderModel$HolderShelfHeader_ViewBinding implements Unbinder {
    private BookHolderModel.HolderShelfHeader target;

    @UiThread
    public BookHolderModel$HolderShelfHeader_ViewBinding(BookHolderModel.HolderShelfHeader target, View source) {
        this.target = target;
        target.rl_shelf_root = Utils.findRequiredViewAsType(source, R.id.rl_shelf_root, "field 'rl_shelf_root'", RelativeLayout.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderShelfHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the stored holder first makes any later unbind hit the check above and throw.
        this.target = null;
        target.rl_shelf_root = null;
        target.tv_sign = null;
    }
}
