/*
 * Binds the one RecyclerView that RankingCateSecondFragment declares with @BindView. The
 * constructor looks it up by id and stores it in the fragment, and unbind clears the field and
 * fails if called twice.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class RankingCateSecondFragment_ViewBinding implements Unbinder {
    private RankingCateSecondFragment target;

    @UiThread
    public RankingCateSecondFragment_ViewBinding(RankingCateSecondFragment target, View source) {
        this.target = target;

        // Throws when the layout lacks this id or the view there is not a RecyclerView.
        target.gv_category_content_ohter = Utils.findRequiredViewAsType(source, R.id.gv_category_content_ohter, "field 'gv_category_content_ohter'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingCateSecondFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv_category_content_ohter = null;
    }
}
