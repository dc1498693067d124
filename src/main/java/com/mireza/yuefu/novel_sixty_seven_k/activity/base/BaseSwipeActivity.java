package com.mireza.yuefu.novel_sixty_seven_k.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.SwipeBackHelper;

import butterknife.Unbinder;

/**
 * Base of the screens that hold fragments and are closed by swiping from the left edge.
 */
public class BaseSwipeActivity extends AppCompatActivity {

    /** The views bound with ButterKnife.bind; subclasses keep the binder here and unbind it. */
    public Unbinder unbind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(true);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }
}
