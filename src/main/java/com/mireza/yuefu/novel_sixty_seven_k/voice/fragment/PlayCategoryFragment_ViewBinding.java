/*
 * Connects the annotated view fields of PlayCategoryFragment to the inflated layout. The
 * constructor finds each required view by id and casts it to the field's type, and unbind drops
 * the fragment and clears both fields.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.mireza.yuefu.novel_sixty_seven_k.R;

public class PlayCategoryFragment_ViewBinding implements Unbinder {
    private PlayCategoryFragment target;

    @UiThread
    public PlayCategoryFragment_ViewBinding(PlayCategoryFragment target, View source) {
        this.target = target;

        target.rvCatlog = Utils.findRequiredViewAsType(source, R.id.rv_catlog, "field 'rvCatlog'", RecyclerView.class);
        target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayCategoryFragment target = this.target;
        // Clearing target first makes a second unbind throw, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCatlog = null;
        target.stickyLayout = null;
    }
}
