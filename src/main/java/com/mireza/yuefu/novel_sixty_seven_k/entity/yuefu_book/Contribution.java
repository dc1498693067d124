package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * One entry of the user's contribution list. No screen reads a field of it yet.
 */
public class Contribution {
}
