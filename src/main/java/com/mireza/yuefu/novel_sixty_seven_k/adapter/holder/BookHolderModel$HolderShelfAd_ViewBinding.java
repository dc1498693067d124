/*
 * Binds the name, intro, image and root layout of a HolderShelfAd row into the holder, and unbind
 * nulls the four fields again.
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
 * Run by ButterKnife.bind for HolderShelfAd. Each id must be in the row layout, with the
 * field's type.
 */
public class BookHolderModel$HolderShelfAd_ViewBinding implements Unbinder {
    private BookHolderModel.HolderShelfAd target;

    @UiThread
    public BookHolderModel$HolderShelfAd_ViewBinding(BookHolderModel.HolderShelfAd target, View source) {
        this.target = target;
        // Lookups run only within source, so ids such as ll_item_root can repeat in other row
        // layouts.
        target.tv_shelf_book_name = Utils.findRequiredViewAsType(source, R.id.tv_shelf_book_name, "field 'tv_shelf_book_name'", TextView.class);
        target.tv_shelf_intro = Utils.findRequiredViewAsType(source, R.id.tv_shelf_intro, "field 'tv_shelf_intro'", TextView.class);
        // iv_shelf must be an ImageView; any other view class at that id fails the type check with
        // an IllegalStateException.
        target.iv_shelf = Utils.findRequiredViewAsType(source, R.id.iv_shelf, "field 'iv_shelf'", ImageView.class);
        target.ll_item_root = Utils.findRequiredViewAsType(source, R.id.ll_item_root, "field 'll_item_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderShelfAd target = this.target;
        if (target == null) {
            // A binding can be unbound once; the second call finds target null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_shelf_book_name = null;
        target.tv_shelf_intro = null;
        target.iv_shelf = null;
        target.ll_item_root = null;
    }
}
