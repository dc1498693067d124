/*
 * Binds the three view fields of CartoonBoughtFragment to the views with matching ids in its
 * inflated layout, and clears them again on unbind. The constructor is meant for the UI thread.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.bought;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class CartoonBoughtFragment_ViewBinding implements Unbinder {
    private CartoonBoughtFragment target;

    @UiThread
    public CartoonBoughtFragment_ViewBinding(CartoonBoughtFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.bga_bought_novel = Utils.findRequiredViewAsType(source, R.id.bga_bought_novel, "field 'bga_bought_novel'", BGARefreshLayout.class);
        target.rv_bought_novel = Utils.findRequiredViewAsType(source, R.id.rv_bought_novel, "field 'rv_bought_novel'", RecyclerView.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartoonBoughtFragment target = this.target;
        // The target is kept only until the first unbind, so a second call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bga_bought_novel = null;
        target.rv_bought_novel = null;
        target.load_view = null;
    }
}
