/*
 * Binds four views, found by id inside the given source view, onto the fields of a
 * HolderShelfFootWall holder, and later releases them. The constructor stores the holder and fills
 * each field. Unbind can succeed only once after that, because a second call finds the stored
 * holder already null and throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class BookHolderModel$HolderShelfFootWall_ViewBinding implements Unbinder {
    private BookHolderModel.HolderShelfFootWall target;

    @UiThread
    public BookHolderModel$HolderShelfFootWall_ViewBinding(BookHolderModel.HolderShelfFootWall target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // type, so the layout must contain all four ids with matching classes.
        target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
        target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        target.ivEmptyView = Utils.findRequiredViewAsType(source, R.id.ivEmptyView, "field 'ivEmptyView'", ImageView.class);
        target.rl_emptyView = Utils.findRequiredViewAsType(source, R.id.rl_emptyView, "field 'rl_emptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderShelfFootWall target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ll_empty_view = null;
        target.ll_add = null;
        target.ivEmptyView = null;
        target.rl_emptyView = null;
    }
}
