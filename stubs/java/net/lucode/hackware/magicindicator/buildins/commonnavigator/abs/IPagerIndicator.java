/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * written for this project from its callers, with only the members that they use.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.widget.LinearLayout;

/** The indicator of a CommonNavigator; it is a View laid over the titles. */
public interface IPagerIndicator {
    /** The pager shows page position, and positionOffset of the way to the next one. */
    void onPageScrolled(LinearLayout titleContainer, int position, float positionOffset);
}
