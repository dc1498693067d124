/*
 * Binds six views of a HolderRankingRight row into the holder: four texts, the root LinearLayout
 * and an image. unbind clears the same six. The lookups run in the constructor, so the holder is
 * complete once the binding exists, and an absent id aborts construction with an
 * IllegalStateException.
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

/**
 * Run by ButterKnife.bind for HolderRankingRight. Each id must be in the row layout, with the
 * field's type.
 */
public class BookHolderModel$HolderRankingRight_ViewBinding implements Unbinder {
    /**
     * The bound holder; unbind sets it to null and refuses a second call.
     */
    private BookHolderModel.HolderRankingRight target;

    @UiThread
    public BookHolderModel$HolderRankingRight_ViewBinding(BookHolderModel.HolderRankingRight target, View source) {
        this.target = target;
        target.tv_ranking_right_book_name = Utils.findRequiredViewAsType(source, R.id.tv_ranking_right_book_name, "field 'tv_ranking_right_book_name'", TextView.class);
        target.tv_ranking_right_intro = Utils.findRequiredViewAsType(source, R.id.tv_ranking_right_intro, "field 'tv_ranking_right_intro'", TextView.class);
        target.tv_ranking_right_yp = Utils.findRequiredViewAsType(source, R.id.tv_ranking_right_yp, "field 'tv_ranking_right_yp'", TextView.class);
        target.tv_ranking_right_yp_count = Utils.findRequiredViewAsType(source, R.id.tv_ranking_right_yp_count, "field 'tv_ranking_right_yp_count'", TextView.class);
        // ll_item_root also appears in the shelf ad row's binding; each binding looks it up only
        // within its own row view.
        target.ll_item_root = Utils.findRequiredViewAsType(source, R.id.ll_item_root, "field 'll_item_root'", LinearLayout.class);
        target.iv_ranking_right = Utils.findRequiredViewAsType(source, R.id.iv_ranking_right, "field 'iv_ranking_right'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookHolderModel.HolderRankingRight target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first, then the six view fields, leaves the holder with no views from
        // this row.
        this.target = null;
        target.tv_ranking_right_book_name = null;
        target.tv_ranking_right_intro = null;
        target.tv_ranking_right_yp = null;
        target.tv_ranking_right_yp_count = null;
        target.ll_item_root = null;
        target.iv_ranking_right = null;
    }
}
