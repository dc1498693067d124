package com.mireza.yuefu.novel_sixty_seven_k.activity.base;

/**
 * Base of the screens without fragments that are closed by swiping from the left edge; the swipe
 * comes from BaseSwipeActivity.
 */
public class BaseSwipeNoFragmentActivity extends BaseSwipeActivity {
}
