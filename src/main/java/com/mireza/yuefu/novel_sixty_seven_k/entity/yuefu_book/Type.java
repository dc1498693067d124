package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A tab of the new rankings. No screen reads a field of it yet.
 */
public class Type {
}
