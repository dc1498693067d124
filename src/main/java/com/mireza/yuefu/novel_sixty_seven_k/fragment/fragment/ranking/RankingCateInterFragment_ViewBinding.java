/*
 * Connects the three views that RankingCateInterFragment declares with @BindView. The constructor
 * finds each view by id in the inflated layout and writes it into the fragment's field, and unbind
 * sets those fields back to null. ButterKnife.bind in the fragment's onCreateView creates this
 * object, and onDestroyView calls unbind.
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

public class RankingCateInterFragment_ViewBinding implements Unbinder {
    private RankingCateInterFragment target;

    @UiThread
    public RankingCateInterFragment_ViewBinding(RankingCateInterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type;
        // the quoted text names the field in that error.
        target.bga_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.bga_ranking_no_cate_right, "field 'bga_ranking_no_cate_right'", BGARefreshLayout.class);
        target.rv_ranking_no_cate_right = Utils.findRequiredViewAsType(source, R.id.rv_ranking_no_cate_right, "field 'rv_ranking_no_cate_right'", RecyclerView.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingCateInterFragment target = this.target;
        // A second unbind call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bga_ranking_no_cate_right = null;
        target.rv_ranking_no_cate_right = null;
        target.load_view = null;
    }
}
