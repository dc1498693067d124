package com.mireza.yuefu.novel_sixty_seven_k.adapter.book_read_all;

import android.content.Context;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookAllRead;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.List;

/**
 * The same BookAllRead covers as BookReadAllAdapter, three per row: the card width is the screen
 * minus two side margins and two gaps, split over three columns.
 */
public class BookReadAllAdapterTwo extends BookReadAllAdapter {

    public BookReadAllAdapterTwo(Context context, List<BookAllRead> list) {
        super(context, list);
        width = (ScreenUtils.getScreenWidth()
                - context.getResources().getDimensionPixelSize(R.dimen.limit_exemption_margin) * 2
                - drawable.getIntrinsicWidth() * 2) / 3;
        height = width * 47 / 35;
    }
}
