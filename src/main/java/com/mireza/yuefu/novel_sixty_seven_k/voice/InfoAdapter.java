/*
 * Backs a ViewPager with a fixed list of ready-made fragments: page n is the list's nth fragment,
 * and the page count is the list size.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the audiobook screens' tabs, one fragment each in list order.
 */
public class InfoAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public InfoAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Kept by reference, not copied, so the pager notices added pages only after
        // notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
