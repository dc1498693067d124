/*
 * Fills five view fields of a HolderShelfLocalWall holder by id from the view passed in: one
 * LinearLayout, two ImageViews and two TextViews. It empties them again on unbind. The constructor
 * and unbind form a one-way pair: the holder reference lives in target from construction until the
 * first unbind, and after that the binding cannot be reused.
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

public class BookHolderModel$HolderShelfLocalWall_ViewBinding implements Unbinder {
    /**
     * Holds the holder between construction and unbind; null means the bindings have already been
     * cleared.
     */
    private BookHolderModel.HolderShelfLocalWall target;

    @UiThread
    public BookHolderModel$HolderShelfLocalWall_ViewBinding(BookHolderModel.HolderShelfLocalWall target, View source) {
        this.target = target;
        // A missing id or a wrong view class throws here, before any later field is set.
        target.ll_item_root = Utils.findRequiredViewAsType(source, R.id.ll_item_root, "field 'll_item_root'", LinearLayout.class);
        target.iv_shelf_unchecked = Utils.findRequiredViewAsType(source, R.id.iv_shelf_unchecked, "field 'iv_shelf_unchecked'", ImageView.class);
        target.iv_local_wall = Utils.findRequiredViewAsType(source, R.id.iv_local_wall, "field 'iv_local_wall'", ImageView.class);
        target.tv_local_wall_name = Utils.findRequiredViewAsType(source, R.id.tv_local_wall_name, "field 'tv_local_wall_name'", TextView.class);
        target.tv_local_wall_status = Utils.findRequiredViewAsType(source, R.id.tv_local_wall_status, "field 'tv_local_wall_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderShelfLocalWall target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ll_item_root = null;
        target.iv_shelf_unchecked = null;
        target.iv_local_wall = null;
        target.tv_local_wall_name = null;
        target.tv_local_wall_status = null;
    }
}
