/*
 * Shows two fragments as swipeable pages with matching tabs. afterSetContentView builds the
 * fragment list, hands it to a pager adapter and then links the tab layout to the pager, which
 * takes its tab labels from the adapter's page titles. The adapter reads the activity's fragment
 * list directly, so that list and the adapter's title array must keep the same length and order.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.fragment.DiscountOverDateFragment;
import com.ralvefen.spring.fragment.DiscountUnOverDateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: the usable coupons (DiscountUnOverDateFragment) and the expired ones
 * (DiscountOverDateFragment) in two tabs.
 */
public class MyDiscountActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Index 0 holds the unused list and index 1 the expired one. getPageTitle relies on this order
     * to pick each label.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_discount;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        fragments.add(new DiscountUnOverDateFragment());
        fragments.add(new DiscountOverDateFragment());
        // The fragments are added before the adapter is set, so the pager sees a count of 2 from
        // the start.
        mViewPager.setAdapter(new DiscountPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryDark));
        // Must follow setAdapter, because the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private class DiscountPagerAdapter extends FragmentPagerAdapter {
        private String[] title = {"未使用", "已过期"};

        public DiscountPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
