/* Stand-in for net.lucode.hackware.magicindicator's IPagerIndicator, written for this project from
   its callers: the mark (a View) under the title of the page shown, moved along as pages scroll. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /** The title views, laid out in the navigator's coordinates. */
    void onTitlesLaidOut(List<View> titles);

    void onPageScrolled(int position, float positionOffset);
}
