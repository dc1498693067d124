/*
 * Attaches four views from the given source view to a RankingNoCateFragment's fields: the title
 * text, the refresh layout, the list and the loading view. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws if the id is missing from the layout or has another type.
 * unbind clears those same fields after first nulling the stored target, so a second unbind
 * throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;

public class RankingNoCateFragment_ViewBinding implements Unbinder {
    private RankingNoCateFragment target;

    @UiThread
    public RankingNoCateFragment_ViewBinding(RankingNoCateFragment target, View source) {
        this.target = target;

        // This binding must run before the fragment touches any of these fields, since they stay
        // null until it does.
        target.tv_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.tv_ranking_no_cate_right, "field 'tv_ranking_no_cate_right'", TextView.class);
        target.bga_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.bga_ranking_no_cate_right, "field 'bga_ranking_no_cate_right'", BGARefreshLayout.class);
        target.rv_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.rv_ranking_no_cate_right, "field 'rv_ranking_no_cate_right'", RecyclerView.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingNoCateFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_ranking_no_cate_right = null;
        target.bga_ranking_no_cate_right = null;
        target.rv_ranking_no_cate_right = null;
        target.load_view = null;
    }
}
