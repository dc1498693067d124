/*
 * Binds nine views from a HolderShelfWall2 row into the holder and clears the same nine on unbind.
 * These include a support-library CardView, the yuedu_pro TextView and the iv_voice_type
 * ImageView. The holder is kept in target from construction until unbind, and unbind can succeed
 * only once.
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

public class BookHolderModel$HolderShelfWall2_ViewBinding implements Unbinder {
    private BookHolderModel.HolderShelfWall2 target;

    @UiThread
    public BookHolderModel$HolderShelfWall2_ViewBinding(BookHolderModel.HolderShelfWall2 target, View source) {
        this.target = target;
        target.ll_item_root = Utils.findRequiredViewAsType(source, R.id.ll_item_root, "field 'll_item_root'", LinearLayout.class);
        // The cast requires the element with id card_view to be the support-library CardView class
        // or a subclass of it.
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
        target.iv_shelf_unchecked = Utils.findRequiredViewAsType(source, R.id.iv_shelf_unchecked, "field 'iv_shelf_unchecked'", ImageView.class);
        target.iv_wall = Utils.findRequiredViewAsType(source, R.id.iv_wall, "field 'iv_wall'", ImageView.class);
        target.tv_wall_name = Utils.findRequiredViewAsType(source, R.id.tv_wall_name, "field 'tv_wall_name'", TextView.class);
        target.tv_wall_status = Utils.findRequiredViewAsType(source, R.id.tv_wall_status, "field 'tv_wall_status'", TextView.class);
        target.ivUnReadDot = Utils.findRequiredViewAsType(source, R.id.ivUnReadDot, "field 'ivUnReadDot'", ImageView.class);
        // Unlike the HolderShelfWall and HolderShelfWallAd bindings, this one also binds yuedu_pro
        // and iv_voice_type, so its layout must define both ids.
        target.yuedu_pro = Utils.findRequiredViewAsType(source, R.id.yuedu_pro, "field 'yuedu_pro'", TextView.class);
        target.iv_voice_type = Utils.findRequiredViewAsType(source, R.id.iv_voice_type, "field 'iv_voice_type'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderShelfWall2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a later unbind throws at the check above.
        this.target = null;
        target.ll_item_root = null;
        target.card_view = null;
        target.iv_shelf_unchecked = null;
        target.iv_wall = null;
        target.tv_wall_name = null;
        target.tv_wall_status = null;
        target.ivUnReadDot = null;
        target.yuedu_pro = null;
        target.iv_voice_type = null;
    }
}
