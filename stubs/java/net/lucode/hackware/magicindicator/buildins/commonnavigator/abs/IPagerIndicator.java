// Stand-in for MagicIndicator's IPagerIndicator: the mark under the selected tab, which
// CommonNavigator lays over the whole tab strip and moves as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    /** The left and right edge of each title, in the indicator's own coordinates. */
    void onTitlePositions(int[] lefts, int[] rights);

    /** Page position is shown, moved positionOffset (0..1) of the way toward the next page. */
    void onPageScrolled(int position, float positionOffset);
}
