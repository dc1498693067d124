package com.mireza.yuefu.novel_sixty_seven_k.adapter.category2;

import android.content.Context;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;

import java.util.List;

/**
 * Category filter row: one cell per BookCate name, the one at selectedPosition drawn as selected.
 */
public class CategoryRvAdapter1 extends CategoryNameRvAdapter<BookCate> {

    public CategoryRvAdapter1(List<BookCate> list, Context context) {
        super(list, context);
    }

    @Override
    protected String nameOf(BookCate item) {
        return item.getCate_name();
    }
}
