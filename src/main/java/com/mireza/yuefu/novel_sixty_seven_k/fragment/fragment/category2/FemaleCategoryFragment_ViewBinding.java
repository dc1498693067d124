/*
 * Finds the three widgets of FemaleCategoryFragment in its inflated layout by id and writes them
 * into its fields, then clears them on unbind. ButterKnife.bind in onCreateView creates one of
 * these, and unbind.unbind() in onDestroyView releases it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class FemaleCategoryFragment_ViewBinding implements Unbinder {
    private FemaleCategoryFragment target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing or holds a view of
     * another type, so layout mistakes show up at binding time instead of as a later null.
     */
    @UiThread
    public FemaleCategoryFragment_ViewBinding(FemaleCategoryFragment target, View source) {
        this.target = target;

        target.bga_category = Utils.findRequiredViewAsType(source, R.id.bga_category, "field 'bga_category'", BGARefreshLayout.class);
        target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FemaleCategoryFragment target = this.target;
        // A second unbind on the same binding fails here. Each onCreateView creates a new binding,
        // so each one is unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means the binding stops referencing the fragment.
        this.target = null;

        target.bga_category = null;
        target.rv_category = null;
        target.load_view = null;
    }
}
