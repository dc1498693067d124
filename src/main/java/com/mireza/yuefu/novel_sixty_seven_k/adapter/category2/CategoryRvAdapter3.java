package com.mireza.yuefu.novel_sixty_seven_k.adapter.category2;

import android.content.Context;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;

import java.util.List;

/**
 * Word-count filter row: one cell per Category2Word name, the one at selectedPosition drawn as
 * selected.
 */
public class CategoryRvAdapter3 extends CategoryNameRvAdapter<Category2Word> {

    public CategoryRvAdapter3(List<Category2Word> list, Context context) {
        super(list, context);
    }

    @Override
    protected String nameOf(Category2Word item) {
        return item.getName();
    }
}
