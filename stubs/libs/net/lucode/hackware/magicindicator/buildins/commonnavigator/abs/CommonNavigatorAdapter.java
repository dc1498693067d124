/* Stand-in for net.lucode.hackware.magicindicator's CommonNavigatorAdapter, written for this
   project from its callers: gives a CommonNavigator its tab count, each tab's title view and the
   indicator drawn under the titles. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null for no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
