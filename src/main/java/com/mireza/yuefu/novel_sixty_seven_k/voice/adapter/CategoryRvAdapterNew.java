package com.mireza.yuefu.novel_sixty_seven_k.voice.adapter;

import android.content.Context;

import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.CategoryRvAdapter1;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;

import java.util.List;

/**
 * The audiobook category row: the same cells, selection and click reports as the book category
 * row of CategoryRvAdapter1.
 */
public class CategoryRvAdapterNew extends CategoryRvAdapter1 {

    public CategoryRvAdapterNew(List<BookCate> list, Context context) {
        super(list, context);
    }
}
