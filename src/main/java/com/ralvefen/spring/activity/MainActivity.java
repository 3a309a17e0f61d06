/*
 * Hosts the app's four main pages in a swipeable pager driven by a tab indicator, and makes
 * leaving the app take two back presses close together. onCreate registers the activity with App,
 * builds the pages and then turns swipe-back off for this screen. onBackPressed compares the
 * current time with the time of the last hint-only press, which is kept in a field.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.base.CommonPagerAdapter;
import com.ralvefen.spring.fragment.BBSFragment;
import com.ralvefen.spring.fragment.HomeFragment;
import com.ralvefen.spring.fragment.MineFragment;
import com.ralvefen.spring.fragment.ShopFragment;
import com.ralvefen.spring.widget.alphatabs.AlphaTabsIndicator;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final long EXIT_TIME = 3000;
    /**
     * Time of the last back press that only showed the hint. Starting at 0 makes the very first
     * press fall outside the window, so it always shows the hint.
     */
    private long firstPressTime = 0;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.alphaIndicator)
    AlphaTabsIndicator mAlphaIndicator;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        initFragments();
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }

    //初始化fragments
    private void initFragments() {
        HomeFragment homeFragment = new HomeFragment();
        ShopFragment shopFragment = new ShopFragment();
        BBSFragment bbsFragment = new BBSFragment();
        MineFragment mineFragment = new MineFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(shopFragment);
        fragments.add(bbsFragment);
        fragments.add(mineFragment);
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 3 keeps the other three pages alive beside the shown one, so none of the four
        // fragments is torn down and rebuilt when tabs change.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
        // The indicator is bound only after the adapter is set, so it sees the four pages.
        mAlphaIndicator.setViewPager(mViewPager);
    }

    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis();
        // Example: a press at t stores t and shows the hint; a press at t+2000 gives 2000 < 3000
        // and exits; a press at t+4000 instead stores t+4000 and starts a new window.
        if (tempTime - firstPressTime < EXIT_TIME) {
            super.onBackPressed();
            finish();
        } else {
            firstPressTime = tempTime;
            Toast.makeText(this, getResources().getString(R.string.exit_hint), Toast.LENGTH_SHORT).show();
        }
    }

}
