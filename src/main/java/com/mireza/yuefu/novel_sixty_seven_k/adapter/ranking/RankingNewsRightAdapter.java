package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.app.Activity;
import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingRightAll;

import java.util.List;

/**
 * The ranking rows of RankingRightAdapter for the new ranking pages, whose fragments hand the
 * footer in through setmFootView.
 */
public class RankingNewsRightAdapter extends RankingRightAdapter {

    public RankingNewsRightAdapter(Activity activity, List<BookRankingRightAll.BookRankingRight> list) {
        super(activity, list);
    }

    public void setmFootView(View mFootView) {
        addFootView(mFootView);
    }
}
