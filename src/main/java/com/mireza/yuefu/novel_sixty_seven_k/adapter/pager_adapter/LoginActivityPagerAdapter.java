/*
 * Serves a fixed list of fragments to a ViewPager: page n is the fragment at list index n, and the
 * page count is the list size.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class LoginActivityPagerAdapter extends MyFragmentPagerAdapter {
    private List<Fragment> list;

    public LoginActivityPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
