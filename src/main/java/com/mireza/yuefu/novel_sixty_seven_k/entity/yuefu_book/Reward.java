package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * One gift of the reward list. No screen reads a field of it yet.
 */
public class Reward {
}
