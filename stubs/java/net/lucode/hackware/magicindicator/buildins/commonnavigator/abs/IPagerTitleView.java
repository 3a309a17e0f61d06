// Stand-in for MagicIndicator's IPagerTitleView: a tab title that CommonNavigator marks as
// selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected();

    void onDeselected();
}
