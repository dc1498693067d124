/*
 * Gives a pager one page per fragment in list, in list order. Each page id is read from listIds at
 * the same index when ids are supplied, or else is the position.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class ShelfPagerAdapter extends MyFragmentPagerAdapter {
    private List<Fragment> list;
    List<Integer> listIds;

    public ShelfPagerAdapter(FragmentManager fm, List<Fragment> list, List<Integer> listIds) {
        super(fm);
        this.list = list;
        this.listIds = listIds;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are looked up by the same index as the fragments, so both lists must stay
        // aligned. An empty id list makes page 0's id 0, page 1's id 1, and so on.
        if (listIds != null && listIds.size() != 0) {
            return listIds.get(position);
        }
        return position;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
