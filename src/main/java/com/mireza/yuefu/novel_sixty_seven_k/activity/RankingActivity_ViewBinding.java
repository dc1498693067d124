/*
 * Implements the ButterKnife Unbinder for RankingActivity. It fills the activity's seven bound
 * view fields by id from a root view, where each lookup requires the view to exist with the stated
 * type, and clears them again on unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class RankingActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private RankingActivity target;

    @UiThread
    public RankingActivity_ViewBinding(RankingActivity target) {
        // With no root view given, the window's decor view is used, so lookups search the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingActivity_ViewBinding(RankingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.iv_back_local = Utils.findRequiredViewAsType(source, R.id.iv_back_local, "field 'iv_back_local'", ImageView.class);
        target.ll_top_selector = Utils.findRequiredViewAsType(source, R.id.ll_top_selector, "field 'll_top_selector'", LinearLayout.class);
        target.tv_top_selector = Utils.findRequiredViewAsType(source, R.id.tv_top_selector, "field 'tv_top_selector'", TextView.class);
        target.iv_top_selector = Utils.findRequiredViewAsType(source, R.id.iv_top_selector, "field 'iv_top_selector'", ImageView.class);
        target.rv_ranking_left = Utils.findRequiredViewAsType(source, R.id.rv_ranking_left, "field 'rv_ranking_left'", RecyclerView.class);
        target.fm_container_ranking_right = Utils.findRequiredViewAsType(source, R.id.fm_container_ranking_right, "field 'fm_container_ranking_right'", FrameLayout.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingActivity target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views, so the activity must not use them after
        // unbinding.
        target.iv_back_local = null;
        target.ll_top_selector = null;
        target.tv_top_selector = null;
        target.iv_top_selector = null;
        target.rv_ranking_left = null;
        target.fm_container_ranking_right = null;
        target.load_view = null;
    }
}
