/*
 * Shows one swipeable page per information category fetched from the server, with a matching tab
 * strip above the pages. onCreate starts the category request, and the pager, tabs and page
 * listener are set up only once a non-empty response arrives. The response fills two shared lists,
 * mDatas and mTitles, whose indexes line up: page count and tab labels come from mTitles, and each
 * page's category id comes from mDatas at the same position. Leaving the first page turns off the
 * swipe-back gesture so horizontal swipes move between pages.
 */
package com.ralvefen.spring.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.fragment.DynamicTab;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.InfoTypeBean;
import com.ralvefen.spring.utils.IndicatorUtil;
import com.ralvefen.spring.utils.ZoomOutPageTransformer;
import com.ralvefen.spring.widget.TitleBar;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotSpotActivity extends BaseActivity {
    private static final String TAG = HotSpotActivity.class.getSimpleName();
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabs)
    MagicIndicator tabs;
    @BindView(R.id.vp_head)
    ViewPager vpHead;
    /**
     * Tab labels in response order; its size is the pager's page count, so it must stay the same
     * length as mDatas.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Overwritten by getItem each time a page fragment is built, so it only holds the id of the
     * most recently built page.
     */
    private String cid;
    private List<InfoTypeBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Page positions used by the adapter switch; only TAB_TYPE_1 (position 0) also decides
     * swipe-back behaviour.
     */
    private static final int TAB_TYPE_1 = 0;
    private static final int TAB_TYPE_2 = 1;
    private static final int TAB_TYPE_3 = 2;
    private static final int TAB_TYPE_4 = 3;
    private static final int TAB_TYPE_5 = 4;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_hot_spot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        // The request is asynchronous, so until it succeeds the pager has no adapter and shows
        // nothing.
        getInfoType();
    }

    private void initData() {
        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem
        // runs once per position rather than on every swipe.
        vpHead.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                DynamicTab dynamicTab = null;
                Bundle arguments = new Bundle();
                boolean flag = false;
                // Each position takes the id at the same index in mDatas, which lines up with
                // mTitles.
                switch (position) {
                    case TAB_TYPE_1:
                        cid = mDatas.get(position).id;
                        flag = true;
                        break;
                    case TAB_TYPE_2:
                        cid = mDatas.get(position).id;
                        flag = true;
                        break;
                    case TAB_TYPE_3:
                        cid = mDatas.get(position).id;
                        flag = true;
                        break;
                    case TAB_TYPE_4:
                        cid = mDatas.get(position).id;
                        flag = true;
                        break;
                    case TAB_TYPE_5:
                    default:
                        cid = mDatas.get(position).id;
                        flag = true;
                        break;
                }
                // Every branch above sets flag, so a fragment is created for every position.
                if (flag) {
                    // The arguments bundle stays empty; the category id reaches the fragment only
                    // through setCid.
                    dynamicTab = dynamicTab.getInstance(arguments);
                    dynamicTab.setCid(cid);
                }
                return dynamicTab;

            }

            @Override
            public int getCount() {

                // Equals the number of categories, because initData runs only after mTitles has
                // been filled.
                return mTitles.size();
            }
        });
        // setPageTransformer exists only from API 11, so older devices get the default slide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            vpHead.setPageTransformer(true, new ZoomOutPageTransformer());
        }
        // The indicator is given the same title list and pager, so tab i and page i always refer
        // to the same category.
        IndicatorUtil.initPeriodIndicator(this, mTitles, vpHead, tabs);
        vpHead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, position 2 passes true and blocks swipe-back so the swipe pages the
                // pager, while position 0 passes false and lets swipe-back work again.
                SwipeBackHelper.getCurrentPage(HotSpotActivity.this).setDisallowInterceptTouchEvent(position != TAB_TYPE_1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getInfoType() {
        ApiHelper.getInstance().infoType().subscribe(new NetObserver<InfoTypeBean>() {
            @Override
            protected void onError(ApiException ex) {
                // A failed request only shows a toast; the pager stays without an adapter.
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(InfoTypeBean infoTypeBean) {
                // An empty list sets up nothing, leaving the screen without tabs or pages.
                if (infoTypeBean.data.size() > 0) {
                    mDatas = infoTypeBean.data;
                    for (InfoTypeBean.DataBean dataBean : infoTypeBean.data) {
                        mTitles.add(dataBean.name);
                    }
                    // Must run after both lists are filled, because getCount and the indicator
                    // read mTitles.
                    initData();
                }
            }
        });
    }
}
