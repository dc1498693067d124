package com.mireza.yuefu.novel_sixty_seven_k.adapter.buyChapter;

import android.app.Activity;

import com.mireza.yuefu.novel_sixty_seven_k.entity.BuyChapter;

import java.util.List;

/**
 * The purchase sheet's choices. They are the same cells, one of them selected, as the bulk
 * download sheet's, so this is {@link MassDownloadPopAdapter} under the name the purchase sheet
 * uses.
 */
public class BuyChapterPopAdapter extends MassDownloadPopAdapter {

    public BuyChapterPopAdapter(List<BuyChapter> listBookCate, Activity activity) {
        super(listBookCate, activity);
    }
}
