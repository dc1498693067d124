/*
 * Callback for a tap on a page view, carrying that view and the tap's coordinates.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.book_pager_pdf;

import android.view.View;

public interface OnPageClickListener {

    void onPageTap(View v, float x, float y);
}
