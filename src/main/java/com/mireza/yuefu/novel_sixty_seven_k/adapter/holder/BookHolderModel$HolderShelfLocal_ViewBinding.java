/*
 * Resolves seven views by id under a given root view, stores them on a HolderShelfLocal holder,
 * and clears those same seven fields on unbind. Six are fetched with a type check;
 * view_bottom_line is kept as a plain View. After unbind, code that reads these fields sees null.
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

public class BookHolderModel$HolderShelfLocal_ViewBinding implements Unbinder {
    private BookHolderModel.HolderShelfLocal target;

    @UiThread
    public BookHolderModel$HolderShelfLocal_ViewBinding(BookHolderModel.HolderShelfLocal target, View source) {
        this.target = target;
        target.ll_local = Utils.findRequiredViewAsType(source, R.id.ll_local, "field 'll_local'", LinearLayout.class);
        // iv_shelf_unchecked uses the same id as in the other holders' bindings. The lookup is
        // scoped to source, so it finds the copy inside this row.
        target.iv_shelf_unchecked = Utils.findRequiredViewAsType(source, R.id.iv_shelf_unchecked, "field 'iv_shelf_unchecked'", ImageView.class);
        target.ivRecommendCover = Utils.findRequiredViewAsType(source, R.id.ivRecommendCover, "field 'ivRecommendCover'", ImageView.class);
        target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tvRecommendTitle, "field 'tvRecommendTitle'", TextView.class);
        target.tvRecommendShort = Utils.findRequiredViewAsType(source, R.id.tvRecommendShort, "field 'tvRecommendShort'", TextView.class);
        target.iv_more_edit = Utils.findRequiredViewAsType(source, R.id.iv_more_edit, "field 'iv_more_edit'", ImageView.class);
        // Uses findRequiredView rather than the typed variant, so only the presence of the id is
        // checked and the field receives an untyped View.
        target.view_bottom_line = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'view_bottom_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderShelfLocal target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ll_local = null;
        target.iv_shelf_unchecked = null;
        target.ivRecommendCover = null;
        target.tvRecommendTitle = null;
        target.tvRecommendShort = null;
        target.iv_more_edit = null;
        target.view_bottom_line = null;
    }
}
