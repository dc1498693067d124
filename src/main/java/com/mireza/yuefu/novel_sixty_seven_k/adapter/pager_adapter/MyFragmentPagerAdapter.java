package com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/** The base of the screens' fragment pager adapters; each gives its fragments and their ids. */
public abstract class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
