/*
 * Product list screen with a hot-offers grid and a filter panel in a right-hand drawer. The drawer
 * is locked shut against swipes and opens only through the filter label, and tapping the drawer
 * closes it. The grid is filled with empty-string entries, and tapping any item opens
 * ProductDetailActivity.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.HotOffersAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.utils.rv_tool.SpacesItemDecoration;
import com.ralvefen.spring.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*
 * @explain 搜索详情
 * */
public class SearchDetailActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.hot_offers)
    RecyclerView mHotOffers;

    private HotOffersAdapter mHotOffersAdapter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.right_drawer)
    LinearLayout mRightDrawer;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_detail;
    }

        @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        mTitleBar.leftExit(this);
        // Sets the colour of the shade drawn over the content while the drawer is open.
        mDrawerLayout.setScrimColor(0x24000000);
        // LOCK_MODE_LOCKED_CLOSED blocks only swipe gestures. The openDrawer call in onViewClicked
        // still opens the drawer from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initHotOffers();
    }

    private void initHotOffers() {

        int wSpace = getResources().getDimensionPixelSize(R.dimen.normal_12dp);
        int hSpace = getResources().getDimensionPixelSize(R.dimen.normal_18dp);
        // Horizontal and vertical gaps come from dimension resources, so they scale with screen
        // density.
        mHotOffers.addItemDecoration(SpacesItemDecoration.newInstance(wSpace, hSpace, 2));

        List<String> list = new ArrayList<>();
        // nextInt(12) gives 0 to 11, so the grid shows between zero and eleven items, and none
        // when it draws 0.
        int i = new Random().nextInt(12);
        for (int j = 0; j < i; j++) {
            list.add("");
        }
        mHotOffersAdapter = new HotOffersAdapter(this, list);
        mHotOffersAdapter.setOnItemClickListener(new HotOffersAdapter.onItemClickListener() {
            @Override
            public void onClick(String id) {
                // The id passed in is not forwarded, so every item opens the same
                // ProductDetailActivity without extras.
                startActivity(ProductDetailActivity.class);
            }
        });
        mHotOffers.setAdapter(mHotOffersAdapter);
        mHotOffers.setNestedScrollingEnabled(false);
        mHotOffers.hasFixedSize();
    }


    @OnClick({R.id.tv_filter, R.id.right_drawer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.right_drawer:
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }
}
