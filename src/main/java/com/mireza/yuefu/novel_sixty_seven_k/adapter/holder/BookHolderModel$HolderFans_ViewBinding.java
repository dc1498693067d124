/*
 * Binds the header image, name and count views of a HolderFans row into the holder and sets them
 * back to null on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * Run by ButterKnife.bind for HolderFans. Each id must be in the row layout, with the
 * field's type.
 */
public class BookHolderModel$HolderFans_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind.
     */
    private BookHolderModel.HolderFans target;

    @UiThread
    public BookHolderModel$HolderFans_ViewBinding(BookHolderModel.HolderFans target, View source) {
        this.target = target;
        // All three ids are required; a missing view, or one of another class, throws an
        // IllegalStateException that quotes the field, for example field 'iv_fans_bottom_header'.
        target.iv_fans_bottom_header = Utils.findRequiredViewAsType(source, R.id.iv_fans_bottom_header, "field 'iv_fans_bottom_header'", ImageView.class);
        target.tv_fans_bottom_name = Utils.findRequiredViewAsType(source, R.id.tv_fans_bottom_name, "field 'tv_fans_bottom_name'", TextView.class);
        target.tv_fans_bottom_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_bottom_count, "field 'tv_fans_bottom_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderFans target = this.target;
        if (target == null) {
            // Catches a repeated unbind after target has already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_fans_bottom_header = null;
        target.tv_fans_bottom_name = null;
        target.tv_fans_bottom_count = null;
    }
}
