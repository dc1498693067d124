/*
 * Declares an activity subclass of BaseSwipeNoFragmentActivity with no members of its own.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;

public class ReadCHMActivity extends BaseSwipeNoFragmentActivity {
}
