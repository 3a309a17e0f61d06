/*
 * Shows a product's reviews on two swipeable tabs, one for all reviews and one for reviews with
 * pictures, for the goods id passed in the launching intent. onCreate reads the id and calls
 * initData. initData requests the review counts and builds the tab indicator from them, or from
 * counts of "0" on error. It sets up the pager adapter at once, without waiting for that response.
 * Each page is an EvaluateTab given the goods id and a status string, and swipe-back is turned off
 * on every tab except the first.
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
import com.ralvefen.spring.bean.CountCommentBean;
import com.ralvefen.spring.fragment.EvaluateTab;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.utils.IndicatorUtil;
import com.ralvefen.spring.utils.ZoomOutPageTransformer;
import com.ralvefen.spring.widget.TitleBar;
import com.jude.swipbackhelper.SwipeBackHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EvaluateActivity extends BaseActivity {
    static private final String TAG = EvaluateActivity.class.getSimpleName();
    /**
     * Pager positions: getItem maps TAB_ALL (0) to status "1" and TAB_HAVE_IMAGE (1) to status
     * "2".
     */
    private final static int TAB_ALL = 0;
    private final static int TAB_HAVE_IMAGE = 1;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabs)
    MagicIndicator tabs;
    @BindView(R.id.vp_head)
    ViewPager vpHead;

    private String goodsId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        // The intent must carry extras with an "id" string. That id goes to the count request and
        // to every tab's bundle as "goods_id".
        goodsId = getIntent().getExtras().getString("id");
        initData();
    }

    private void initData() {
        // The counts arrive asynchronously, and the pager adapter below is set without waiting, so
        // pages exist before the indicator is built.
        ApiHelper.getInstance().getCountComment(goodsId)
                .subscribe(new NetObserver<CountCommentBean>() {
                    @Override
                    public void onNext(CountCommentBean countCommentBean) {
                        IndicatorUtil.initPeriodIndicator2(EvaluateActivity.this,countCommentBean.data.count,countCommentBean.data.have_pic_count,vpHead, tabs);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // On failure the indicator is still built, with both counts shown as "0",
                        // so the tabs still appear.
                        IndicatorUtil.initPeriodIndicator2(EvaluateActivity.this,"0","0",vpHead, tabs);
                    }
                });

        vpHead.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each call builds a new bundle, so the two tabs never share arguments.
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goodsId);
                switch (position) {
                    case TAB_ALL:
                        bundle.putString("status", "1");
                        return EvaluateTab.getInstance(bundle);
                    case TAB_HAVE_IMAGE:
                        bundle.putString("status", "2");
                        return EvaluateTab.getInstance(bundle);
                }
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Page transformers are applied only on API 11 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            vpHead.setPageTransformer(true, new ZoomOutPageTransformer());
        }
        vpHead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back stays allowed only on the first tab. On the second tab the swipe
                // gesture is not intercepted, so a horizontal swipe pages the pager instead of
                // closing the screen.
                SwipeBackHelper.getCurrentPage(EvaluateActivity.this).setDisallowInterceptTouchEvent(position != TAB_ALL);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
