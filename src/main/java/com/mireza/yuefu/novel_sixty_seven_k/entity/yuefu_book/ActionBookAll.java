package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A book of an activity list: the fields of a ranking's book.
 */
public class ActionBookAll extends RankIngList.BookListAdd {
}
