/*
 * Binds the fragment's three annotated view fields by looking up their ids in the inflated layout,
 * and unbind sets the same fields back to null. findRequiredViewAsType throws if a view is missing
 * or has the wrong type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category2.category2_inter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class HotCategoryFragment_ViewBinding implements Unbinder {
    private HotCategoryFragment target;

    @UiThread
    public HotCategoryFragment_ViewBinding(HotCategoryFragment target, View source) {
        this.target = target;

        target.bga_category = Utils.findRequiredViewAsType(source, R.id.bga_category, "field 'bga_category'", BGARefreshLayout.class);
        target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotCategoryFragment target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bga_category = null;
        target.rv_category = null;
        target.load_view = null;
    }
}
