/*
 * Binds the title, time, image and root layout of a HolderBookContent row to the holder's fields,
 * and unbind sets the same four fields back to null. Every lookup is required, so the row layout
 * must carry all four ids.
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

/**
 * Run by ButterKnife.bind for HolderBookContent. Each id must be in the row layout, with the
 * field's type.
 */
public class BookHolderModel$HolderBookContent_ViewBinding implements Unbinder {
    private BookHolderModel.HolderBookContent target;

    @UiThread
    public BookHolderModel$HolderBookContent_ViewBinding(BookHolderModel.HolderBookContent target, View source) {
        this.target = target;
        // Each call checks both presence and class: tv_content_title must be a TextView, iv_money
        // an ImageView and ll_content_root a LinearLayout.
        target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
        target.tv_content_time = Utils.findRequiredViewAsType(source, R.id.tv_content_time, "field 'tv_content_time'", TextView.class);
        target.iv_money = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'iv_money'", ImageView.class);
        target.ll_content_root = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'll_content_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderBookContent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this line the binding no longer holds the holder; the field resets that follow
        // release the views.
        this.target = null;
        target.tv_content_title = null;
        target.tv_content_time = null;
        target.iv_money = null;
        target.ll_content_root = null;
    }
}
