package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A book of the newest-books list: the fields of a store list's book.
 */
public class BookNews extends BookChoice {
}
