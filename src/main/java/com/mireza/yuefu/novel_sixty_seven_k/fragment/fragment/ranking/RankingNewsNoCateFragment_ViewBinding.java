/*
 * Attaches three views found in the given source view to a RankingNewsNoCateFragment's fields, and
 * detaches them again in unbind. The constructor looks up each id with ButterKnife's
 * findRequiredViewAsType, which throws when a view is missing or has the wrong type. unbind nulls
 * the stored target before clearing the fields, so a second call fails instead of quietly clearing
 * nothing.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class RankingNewsNoCateFragment_ViewBinding implements Unbinder {
    private RankingNewsNoCateFragment target;

    @UiThread
    public RankingNewsNoCateFragment_ViewBinding(RankingNewsNoCateFragment target, View source) {
        this.target = target;

        target.bga_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.bga_ranking_no_cate_right, "field 'bga_ranking_no_cate_right'", BGARefreshLayout.class);
        target.rv_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.rv_ranking_no_cate_right, "field 'rv_ranking_no_cate_right'", RecyclerView.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingNewsNoCateFragment target = this.target;
        // A null target means unbind already ran once, so a repeated call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bga_ranking_no_cate_right = null;
        target.rv_ranking_no_cate_right = null;
        target.load_view = null;
    }
}
