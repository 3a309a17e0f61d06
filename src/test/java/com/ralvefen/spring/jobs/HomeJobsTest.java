package com.ralvefen.spring.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvefen.spring.JobTestBase;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.AllTypesActivity;
import com.ralvefen.spring.activity.GoodListActivity;
import com.ralvefen.spring.activity.HotSpotActivity;
import com.ralvefen.spring.activity.HotSpotDetailActivity;
import com.ralvefen.spring.activity.MainActivity;
import com.ralvefen.spring.activity.ProductDetailActivity;
import com.ralvefen.spring.activity.SearchActivity;
import com.ralvefen.spring.activity.StartUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The home page, categories and their filter, search and news. */
public class HomeJobsTest extends JobTestBase {

    @Test
    public void homeShowsCategoriesNewsAndHotProductsAndOpensThem() throws Exception {
        MainActivity main = home();
        RecyclerView hot = main.findViewById(R.id.hot_offers);
        ViewGroup marquee = main.findViewById(R.id.marqueeView);
        assertEquals(4, hot.getAdapter().getItemCount());
        assertEquals("不锈钢压簧", text(row(hot, 0), R.id.tv_goods_name));
        assertNotNull(find(marquee, "弹簧刚度的计算方法"));

        // pull to refresh loads the page again without doubling the hot products
        SwipeRefreshLayout refresh = main.findViewById(R.id.mSwipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(4, hot.getAdapter().getItemCount());

        row(main.findViewById(R.id.mRecyclerView), 1).performClick();
        Intent goods = nextStartedActivity();
        assertEquals(GoodListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("cid"));
        assertEquals("拉伸弹簧", goods.getStringExtra("title"));
        row(hot, 1).performClick();
        assertEquals("2", startNext(ProductDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void allCategoriesLeadToTheGoodsOfOne() {
        assertTrue(click(home().findViewById(R.id.tv_more)));
        AllTypesActivity types = startNext(AllTypesActivity.class);
        RecyclerView list = types.findViewById(R.id.rcl);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        row(list, 2).performClick();

        GoodListActivity goods = startNext(GoodListActivity.class);
        assertNotNull(find(goods.findViewById(R.id.titleBar), "扭簧"));
        RecyclerView rcl = goods.findViewById(R.id.rcl);
        waitUntil(() -> rcl.getAdapter() != null);
        assertEquals(2, rcl.getAdapter().getItemCount());
        assertEquals("单扭簧", text(row(rcl, 0), R.id.tv_goods_name));
        row(rcl, 1).performClick();
        assertEquals("7", startNext(ProductDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void drawerFilterShowsWhatTheServerMatched() {
        GoodListActivity goods = goodList("1");
        RecyclerView rcl = goods.findViewById(R.id.rcl);
        RecyclerView choices = goods.findViewById(R.id.rcl1);
        RecyclerView typed = goods.findViewById(R.id.rcl2);
        waitUntil(() -> rcl.getAdapter() != null && typed.getAdapter() != null);
        assertTrue(click(goods.findViewById(R.id.tv_pick)));
        DrawerLayout drawer = goods.findViewById(R.id.id_drawerlayout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));

        find(choices, "不锈钢").performClick();
        find(choices, "碳钢").performClick();
        ((EditText) row(typed, 0).findViewById(R.id.et_input_value)).setText("15-40");
        assertTrue(click(goods.findViewById(R.id.tv_sure)));
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(Gravity.RIGHT));
        waitUntil(() -> rcl.getAdapter().getItemCount() == 1);
        assertEquals("碳钢压簧", text(row(rcl, 0), R.id.tv_goods_name));
        row(rcl, 0).performClick();
        assertEquals("2", startNext(ProductDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void searchFromHomeFillsTheBoxFromHistoryAndOpensAResult() {
        assertTrue(click(home().findViewById(R.id.search)));
        SearchActivity search = startNext(SearchActivity.class);
        ViewGroup tags = search.findViewById(R.id.id_flowlayout);
        waitUntil(() -> tags.getChildCount() == 2);
        find(tags, "扭簧").performClick();
        EditText box = search.findViewById(R.id.et_search);
        assertEquals("扭簧", box.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.include).getVisibility());

        assertTrue(click(search.findViewById(R.id.tv_search)));
        RecyclerView results = search.findViewById(R.id.recy);
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        row(results, 1).performClick();
        assertEquals("7", startNext(ProductDetailActivity.class).getIntent().getStringExtra("id"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void newsFromHomeByCategoryAndOneArticle() {
        // a finger on the news entry's label (the marquee rows beside it take their own taps)
        View entry = home().findViewById(R.id.flayout_news);
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 4, 4, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 4, 4, 0));
        HotSpotActivity news = startNext(HotSpotActivity.class);
        ViewGroup tabs = news.findViewById(R.id.tabs);
        waitUntil(() -> find(tabs, "行业动态") != null);
        find(tabs, "技术文章").performClick();
        waitUntil(() -> find(news.findViewById(R.id.vp_head), "弹簧刚度的计算方法") != null);

        View row = find(news.findViewById(R.id.vp_head), "弹簧刚度的计算方法");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        HotSpotDetailActivity article = startNext(HotSpotDetailActivity.class);
        TextView title = article.findViewById(R.id.tv_title);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("弹簧刚度的计算方法", title.getText().toString());
        assertTrue(((TextView) article.findViewById(R.id.tv_time)).getText().length() > 0);
    }

    @Test
    public void emptySearchNoMatchAndUnmatchedFilterAreShown() {
        loginDemo();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(click(search.findViewById(R.id.tv_search)));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("钛合金");
        assertTrue(click(search.findViewById(R.id.tv_search)));
        waitUntil(() -> "没有匹配的商品".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(click(search.findViewById(R.id.iv_search_clear)));
        assertEquals("", ((EditText) search.findViewById(R.id.et_search)).getText().toString());

        // a filter the server matches nothing for: its refusal is shown and the list is emptied
        GoodListActivity goods = goodList("4");
        RecyclerView rcl = goods.findViewById(R.id.rcl);
        RecyclerView typed = goods.findViewById(R.id.rcl2);
        waitUntil(() -> rcl.getAdapter() != null && typed.getAdapter() != null);
        ((EditText) row(typed, 0).findViewById(R.id.et_input_value)).setText("99");
        assertTrue(click(goods.findViewById(R.id.tv_sure)));
        waitUntil(() -> rcl.getAdapter().getItemCount() == 0);
        assertEquals("没有符合条件的商品", ShadowToast.getTextOfLatestToast());
    }

    /** Signed in, from the launch screen to the main screen, once the home tab has loaded. */
    private MainActivity home() {
        loginDemo();
        Robolectric.buildActivity(StartUpActivity.class).setup();
        MainActivity main = startNext(MainActivity.class);
        RecyclerView types = main.findViewById(R.id.mRecyclerView);
        waitUntil(() -> types.getAdapter().getItemCount() == 4);
        return main;
    }

    private GoodListActivity goodList(String cid) {
        loginDemo();
        return Robolectric.buildActivity(GoodListActivity.class,
                new Intent().putExtra("cid", cid).putExtra("title", "t")).setup().get();
    }

    /** The row at pos of the list, laid out first. */
    private static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }


    /** Lets the drawer slide to its end: it moves on draw passes, which the test window never makes. */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }


}
