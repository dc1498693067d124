package com.mireza.yuefu.novel_sixty_seven_k.activity.base;

import android.support.v7.app.AppCompatActivity;

import butterknife.Unbinder;

/**
 * Base of the ranking screens, which are left by their back button, not by a swipe.
 */
public class BaseClickActivity extends AppCompatActivity {

    /** The views bound with ButterKnife.bind; subclasses keep the binder here and unbind it. */
    public Unbinder unbind;
}
