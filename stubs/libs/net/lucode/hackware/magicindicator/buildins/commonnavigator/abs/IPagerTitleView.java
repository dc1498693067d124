/* Stand-in for net.lucode.hackware.magicindicator's IPagerTitleView, written for this project from
   its callers: a tab title (a View) that shows whether its page is selected, and the swipe between. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** Its page is being swiped away; leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** Its page is being swiped in; enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
