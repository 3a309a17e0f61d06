/*
 * Builds the tab strips of paged screens. Each public method only turns its input into a list of
 * titles: a list as given, a string-array resource, or the two review labels with their counts.
 * init then gives the strip one tab per title, grey when idle and in the accent colour when
 * selected, draws an accent line under the current tab and binds the strip to the ViewPager. A
 * tab's index is the page it opens, so the titles should match the pager's pages one to one and in
 * the same order.
 */
package com.ralvefen.spring.utils;

import android.content.Context;
import android.support.annotation.ArrayRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralvefen.spring.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.Arrays;
import java.util.List;

/**
 * Fills a MagicIndicator with one tab per title, bound to the ViewPager: a tap on a tab shows
 * its page and paging moves the selected tab.
 */
public class IndicatorUtil {

    public static void initPeriodIndicator(Context context, List<String> titles, ViewPager viewPager, MagicIndicator magicIndicator) {
        init(context, titles, viewPager, magicIndicator);
    }

    public static void initPeriodIndicator(Context context, @ArrayRes int titlesArray, ViewPager viewPager, MagicIndicator magicIndicator) {
        // The array's order in the resource becomes the tab order.
        init(context, Arrays.asList(context.getResources().getStringArray(titlesArray)), viewPager, magicIndicator);
    }

    /**
     * The two review tabs: all reviews and reviews with pictures, each with its count.
     */
    public static void initPeriodIndicator2(Context context, String allCount, String picCount, ViewPager viewPager, MagicIndicator magicIndicator) {
        // Counts go in as given: "12" and "3" give 全部(12) and 有图(3).
        init(context, Arrays.asList("全部(" + allCount + ")", "有图(" + picCount + ")"), viewPager, magicIndicator);
    }

    private static void init(Context context, final List<String> titles, final ViewPager viewPager, MagicIndicator magicIndicator) {
        // Both colours are resolved once here, so every tab and the line share them.
        final int normalColor = ContextCompat.getColor(context, R.color.color_999);
        final int selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        CommonNavigator navigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs across the strip's width instead of laying them out as a
        // scrolling row.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is fixed when the tab is made: tab 1 always opens page 1.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(selectedColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding forwards the pager's scrolling and page changes to the strip, so the line and
        // the tab colours follow a swipe, not just a tap.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
