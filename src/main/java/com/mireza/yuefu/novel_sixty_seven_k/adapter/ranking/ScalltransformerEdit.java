package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

/**
 * The cover-flow of Scalltransformer, for the hot-search pager of the bookstore pages.
 */
public class ScalltransformerEdit extends Scalltransformer {
}
