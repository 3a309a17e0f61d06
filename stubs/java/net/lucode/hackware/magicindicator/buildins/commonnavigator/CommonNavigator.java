// Stand-in for MagicIndicator's CommonNavigator: a tab strip made from a CommonNavigatorAdapter,
// one title per tab with the indicator laid over the strip. It marks the selected page's title
// and moves the indicator with the pager. In adjust mode the titles share the width equally;
// otherwise each takes its own width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private boolean adjustMode;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Builds the tabs; call setAdjustMode first. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        Context context = getContext();
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
        }
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        markSelected();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        int[] lefts = new int[count];
        int[] rights = new int[count];
        for (int i = 0; i < count; i++) {
            View title = titleContainer.getChildAt(i);
            lefts[i] = titleContainer.getLeft() + title.getLeft();
            rights[i] = titleContainer.getLeft() + title.getRight();
        }
        if (indicator != null) {
            indicator.onTitlePositions(lefts, rights);
            indicator.onPageScrolled(currentIndex, 0);
        }
    }

    private void markSelected() {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == currentIndex) {
                title.onSelected();
            } else {
                title.onDeselected();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        markSelected();
        if (indicator != null) {
            indicator.onPageScrolled(position, 0);
        }
    }
}
