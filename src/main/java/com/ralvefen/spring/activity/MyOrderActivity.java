/*
 * Shows the user's orders in six tabs, each an AllOrderFragment given one filter value, inside a
 * pager linked to a scrollable TabLayout. afterSetContentView runs initTabLayout, which builds the
 * fragments and adapter before linking the tabs. The inner adapter serves the activity's fragments
 * list by position and pairs each entry with a title at the same index, so the two must stay in
 * the same order and length.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.fragment.AllOrderFragment;
import com.ralvefen.spring.widget.TitleBar;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.ArrayList;
import java.util.List;

//我的订单
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Shared with the adapter; the order of entries fixes the order of the tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentAdapter adapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        initTabLayout();
    }

    /**
     * The framework calls this two-argument overload only for activities declared with
     * persistAcrossReboots, and it adds nothing beyond super.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    private void initViewPager() {
        // The first tab gets an empty filter and the next five get "0" to "4". The fragment at
        // index i is shown under title[i].
        fragments.add(AllOrderFragment.newInstance(""));
        fragments.add(AllOrderFragment.newInstance("0"));
        fragments.add(AllOrderFragment.newInstance("1"));
        fragments.add(AllOrderFragment.newInstance("2"));
        fragments.add(AllOrderFragment.newInstance("3"));
        fragments.add(AllOrderFragment.newInstance("4"));
        // FragmentPagerAdapter keeps each fragment in the manager once created and does not ask
        // for it again, so these prebuilt instances are the ones shown.
        adapter = new MyFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back interception is disallowed on every page except position 0. For
                // example, selecting position 2 passes true, so a right swipe there moves the
                // pager rather than closing the screen.
                SwipeBackHelper.getCurrentPage(MyOrderActivity.this).setDisallowInterceptTouchEvent(position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        // The pager and its adapter must exist before setupWithViewPager below, which builds the
        // tabs from the adapter's count and page titles.
        initViewPager();
                          /*
                 MODE_SCROLLABLE    适用于滚动，多数用于标签大于屏幕宽度的情况
                 MODE_FIXED         适用于均匀填充布局，尽量多的显示所有标签，使用于标签少于屏幕宽度的情况，不会出现滚动
           */
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置tabLayout指示器颜色
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryDark));
        //这个方法能把TabLayout和ViewPager关联在一起；
        //关联后有2个效果：一个是TabLayout的 icon，title会随着ViewPager 滚动而变化
        //另一个是点击TabLayout的tab,ViewPager会自动左右切换
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private class MyFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Six titles, one per fragment and in the same order. A fragment added without a matching
         * title makes getPageTitle throw ArrayIndexOutOfBoundsException for that position.
         */
        private String[] title = {getString(R.string.all), getString(R.string.pay), getString(R.string.deliver), getString(R.string.receive)
                , getString(R.string.comment), getString(R.string.done)};

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating one, so each tab keeps the filter
            // it was built with.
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
