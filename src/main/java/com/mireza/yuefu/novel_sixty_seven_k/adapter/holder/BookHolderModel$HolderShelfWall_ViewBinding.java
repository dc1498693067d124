/*
 * Binds seven views of a HolderShelfWall holder, from its root LinearLayout and CardView through
 * to the ivUnReadDot ImageView, and releases them on unbind. The constructor does all lookups
 * against the source view. Unbind can be called once and nulls the same seven fields in the same
 * order.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class BookHolderModel$HolderShelfWall_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it both as the holder to clear and as
     * the guard against repeat calls.
     */
    private BookHolderModel.HolderShelfWall target;

    @UiThread
    public BookHolderModel$HolderShelfWall_ViewBinding(BookHolderModel.HolderShelfWall target, View source) {
        this.target = target;
        // Any missing id or class mismatch throws here and stops the constructor before the
        // remaining fields are set.
        target.ll_item_root = Utils.findRequiredViewAsType(source, R.id.ll_item_root, "field 'll_item_root'", LinearLayout.class);
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
        target.iv_shelf_unchecked = Utils.findRequiredViewAsType(source, R.id.iv_shelf_unchecked, "field 'iv_shelf_unchecked'", ImageView.class);
        target.iv_wall = Utils.findRequiredViewAsType(source, R.id.iv_wall, "field 'iv_wall'", ImageView.class);
        target.tv_wall_name = Utils.findRequiredViewAsType(source, R.id.tv_wall_name, "field 'tv_wall_name'", TextView.class);
        target.tv_wall_status = Utils.findRequiredViewAsType(source, R.id.tv_wall_status, "field 'tv_wall_status'", TextView.class);
        target.ivUnReadDot = Utils.findRequiredViewAsType(source, R.id.ivUnReadDot, "field 'ivUnReadDot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderShelfWall target = this.target;
        // Reached when unbind runs a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ll_item_root = null;
        target.card_view = null;
        target.iv_shelf_unchecked = null;
        target.iv_wall = null;
        target.tv_wall_name = null;
        target.tv_wall_status = null;
        target.ivUnReadDot = null;
    }
}
