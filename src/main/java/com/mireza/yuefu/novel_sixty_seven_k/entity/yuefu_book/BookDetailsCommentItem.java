package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A comment of a book's comment list; the same fields as Comment.
 */
public class BookDetailsCommentItem extends Comment {
}
