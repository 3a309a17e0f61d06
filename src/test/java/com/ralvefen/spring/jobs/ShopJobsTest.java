/*
 * Drives the shop flows against the test server: product detail with its parameter and review
 * tabs, favourites, and the cart both as a main-screen tab and as its own screen. It also covers
 * checkout, coupons and the WeChat and Alipay payment answers. Most tests start from detail,
 * cartTab or buyNow, each of which signs in, builds the screen and waits for its first data before
 * returning. Rows are reached through row, which lays the list out first, since rows exist as
 * views only after a layout pass. Tests that need the app's DataEvents create an Events
 * subscriber, and stopWatching unregisters it after each test.
 */
package com.ralvefen.spring.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.spring.JobTestBase;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.AddAddressActivity;
import com.ralvefen.spring.activity.ConfirmOrderActivity;
import com.ralvefen.spring.activity.CouponsActivity;
import com.ralvefen.spring.activity.EvaluateActivity;
import com.ralvefen.spring.activity.MainActivity;
import com.ralvefen.spring.activity.MyOrderActivity;
import com.ralvefen.spring.activity.ProductDetailActivity;
import com.ralvefen.spring.activity.ShopCarActivity;
import com.ralvefen.spring.activity.StartUpActivity;
import com.ralvefen.spring.adapter.ShopCarAdapter;
import com.ralvefen.spring.bean.DataEvent;
import com.ralvefen.spring.constant.AppConstant;
import com.ralvefen.spring.fragment.AllOrderFragment;
import com.ralvefen.spring.fragment.EvaluateTab;
import com.ralvefen.spring.fragment.ParamFragment;
import com.ralvefen.spring.fragment.ShopFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.Constants;
import com.ralvefen.spring.utils.PrefUtil;
import com.ralvefen.spring.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Product detail, reviews, favourites, the cart, checkout, coupons and payment. */
public class ShopJobsTest extends JobTestBase {
    /**
     * Set only by login. While it is false, detail signs the demo account in on every call, so a
     * test that switched accounts through login keeps that account for later detail calls.
     */
    private boolean signedIn;
    /**
     * Null unless a test created one. stopWatching unregisters it so that its subscription ends
     * with the test.
     */
    private Events events;

    @After
    public void stopWatching() {
        if (events != null) EventBus.getDefault().unregister(events);
    }

    /** Collects the DataEvents the app posts while it lives. */
    public static class Events {
        /**
         * Event codes in arrival order, duplicates kept. Tests only check whether a code is
         * present.
         */
        final List<Integer> seen = new ArrayList<>();

        Events() {
            // Registers at construction, so only events posted after new Events() are recorded.
            // EventBus finds on through its @Subscribe annotation, which requires the method to be
            // public.
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(DataEvent e) {
            seen.add(e.getCode());
        }
    }

    @Test
    public void detailShowsTheGoodsBothTabsAndTheLatestReview() {
        // Product 1 starts as not a favourite: the collection icon is shoucanga and the cart count
        // is 2. Its description goes into the WebView as HTML, so it is read back through
        // loadDataWithBaseURL.
        ProductDetailActivity detail = detail("1");
        View root = detail.getWindow().getDecorView();
        assertEquals("￥0.50", text(root, R.id.price));
        assertEquals("10个起批", text(root, R.id.leastbuy));
        assertEquals("2", text(root, R.id.tv_num));
        assertEquals(R.mipmap.shoucanga, icon(detail));
        assertEquals("王师傅", text(root, R.id.tv_mobile));
        assertEquals("发货快，包装好。", text(root, R.id.tv_evaluate));
        WebView web = detail.findViewById(R.id.tv_content_after);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("304不锈钢"));
        // Opening the parameter tab attaches ParamFragment. Its adapter appears only once its data
        // has loaded, and it then holds 4 rows, the fourth showing 自由长度.
        click(find(detail.findViewById(R.id.tabs), "产品参数"));
        RecyclerView params = fragment(detail, ParamFragment.class).getView().findViewById(R.id.rcl);
        waitUntil(() -> params.getAdapter() != null);
        assertEquals(4, params.getAdapter().getItemCount());
        assertNotNull(find(row(params, 3), "自由长度"));
    }

    @Test
    public void allReviewsAndThoseWithPictures() {
        click(detail("1").findViewById(R.id.flayout_all));
        EvaluateActivity all = startNext(EvaluateActivity.class);
        // The tab titles carry counts from the server, so waiting for 有图(1) waits for the counts
        // to arrive.
        waitUntil(() -> find(all.findViewById(R.id.tabs), "有图(1)") != null);
        assertNotNull(find(all.findViewById(R.id.tabs), "全部(2)"));
        RecyclerView[] lists = new RecyclerView[2];
        for (Fragment f : all.getSupportFragmentManager().getFragments()) {
            if (f instanceof EvaluateTab) {
                // Tabs are told apart by their status argument. The one with "1" goes to lists[0],
                // which is expected to hold both reviews; any other goes to lists[1], which is
                // expected to hold one.
                lists["1".equals(f.getArguments().getString("status")) ? 0 : 1] = f.getView().findViewById(R.id.rv_evaluate);
            }
        }
        waitUntil(() -> lists[0].getAdapter().getItemCount() == 2 && lists[1].getAdapter().getItemCount() == 1);
        assertNotNull(find(row(lists[1], 0), "弹力均匀，尺寸准确，回购。"));
    }

    @Test
    public void favouriteToggles() {
        ProductDetailActivity detail = detail("1");
        // Each click flips the favourite: first 收藏成功 with the shoucangl icon, then 取消收藏 with
        // shoucanga. Waiting on each toast keeps every icon check after the server's answer.
        click(detail.findViewById(R.id.collection));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.shoucangl, icon(detail));
        click(detail.findViewById(R.id.collection));
        waitUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.shoucanga, icon(detail));
    }

    @Test
    public void addToCartShowsTheNewCount() {
        ProductDetailActivity detail = detail("7");
        // Adding product 7 brings the cart count to 3. This product's screen hides its evaluation
        // block.
        click(detail.findViewById(R.id.tv_add_shop_car));
        waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", text(detail.getWindow().getDecorView(), R.id.tv_num));
        assertEquals(View.GONE, detail.findViewById(R.id.evaluation).getVisibility());
    }

    @Test
    public void cartTabTotalsTheCheckedRows() {
        View cart = cartTab();
        RecyclerView list = cart.findViewById(R.id.rv_goods_list);
        assertEquals("挂钩拉簧", text(row(list, 0), R.id.name));
        assertEquals("不锈钢压簧", text(row(list, 1), R.id.name));
        // Checking only row 1 totals ¥10.00, and select-all then totals ¥22.00, so row 0 adds
        // ¥12.00. row is called only for its layout pass, so the rebound rows are current before
        // the total is read.
        click(row(list, 1).findViewById(R.id.cb_choose));
        assertEquals("¥10.00", text(cart, R.id.tv_total_money));
        click(cart.findViewById(R.id.ll_choose));
        row(list, 0);
        assertEquals("¥22.00", text(cart, R.id.tv_total_money));
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_choose)).isChecked());

        // a pull for more finds no more rows; back on the tab after another one, the cart shows them all again
        pullUp(cart.findViewById(R.id.trlayout));
        ViewGroup tabs = ((MainActivity) cart.getContext()).findViewById(R.id.alphaIndicator);
        // The first data item is kept by identity. Switching to tab 0 and back reloads the cart,
        // and the wait ends once the adapter holds a different object or none. The 2 rows then
        // return with their checks cleared.
        Object shown = ((ShopCarAdapter) list.getAdapter()).getData().get(0);
        click(tabs.getChildAt(0));
        click(tabs.getChildAt(1));
        waitUntil(() -> list.getAdapter().getItemCount() == 0
                || ((ShopCarAdapter) list.getAdapter()).getData().get(0) != shown);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_choose)).isChecked());
    }

    @Test
    public void quantityChangesAndBelowTheMinimumTheRowGoes() {
        // Product 6 is added first, so it tops the cart as 单扭簧. The first add showing 11 means its
        // quantity starts at 10.
        click(detail("6").findViewById(R.id.tv_add_shop_car));
        waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        View cart = cartTab();
        RecyclerView list = cart.findViewById(R.id.rv_goods_list);
        assertEquals("单扭簧", text(row(list, 0), R.id.name));
        click(row(list, 0).findViewById(R.id.cb_choose));
        // Each add waits for the shown count before the next click: 10, then 11, then 12.
        click(row(list, 0).findViewById(R.id.add));
        waitUntil(() -> "11".equals(text(row(list, 0), R.id.num)));
        click(row(list, 0).findViewById(R.id.add));
        waitUntil(() -> "12".equals(text(row(list, 0), R.id.num)));
        // 12 x 1.80 summed in floats is 21.599998
        assertEquals("¥21.60", text(cart, R.id.tv_total_money));
        // Minus on row 1 removes that row, so 3 rows become 2 and 不锈钢压簧 moves up to position 1.
        click(row(list, 1).findViewById(R.id.minus));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("不锈钢压簧", text(row(list, 1), R.id.name));
        // the redraw keeps the checked row and its total
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_choose)).isChecked());
        assertEquals("¥21.60", text(cart, R.id.tv_total_money));
    }

    @Test
    public void checkoutOfTheCheckedRowsShowsTheOrder() {
        View cart = cartTab();
        // With nothing checked, checkout is refused with 请选择商品 before the rows are selected.
        click(cart.findViewById(R.id.tv_place_order));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(cart.findViewById(R.id.ll_choose));
        row(cart.findViewById(R.id.rv_goods_list), 0);
        click(cart.findViewById(R.id.tv_place_order));
        ConfirmOrderActivity order = startNext(ConfirmOrderActivity.class);
        // The car_id extra lists the checked cart ids joined by commas, here "2,1".
        assertEquals("2,1", order.getIntent().getStringExtra("car_id"));
        View root = order.getWindow().getDecorView();
        // The order's line views appear in linear once the preview loads: 2 lines, 30 pieces, and
        // ¥22 of goods plus ¥8 freight makes ¥30.
        waitUntil(() -> ((ViewGroup) order.findViewById(R.id.linear)).getChildCount() == 2);
        assertEquals("收货人：张伟", text(root, R.id.tv_receive_name));
        assertEquals("浙江省杭州市西湖区文三路100号", text(root, R.id.tv_receive_location));
        assertEquals("共30件商品", text(root, R.id.tv_total_goods));
        assertEquals("¥8", text(root, R.id.tv_freight));
        assertEquals("¥22", text(root, R.id.tv_money));
        assertEquals("¥30", text(root, R.id.tv_total_money));
    }

    @Test
    public void buyNowShowsTheOrderOfOneProduct() {
        ConfirmOrderActivity order = buyNow("1");
        View root = order.getWindow().getDecorView();
        // Buy now orders product 1 at quantity 10: 10 × ¥0.50 = ¥5, plus ¥8 freight = ¥13.
        assertEquals("x10", text(order.findViewById(R.id.linear), R.id.num));
        assertEquals("¥5", text(root, R.id.tv_money));
        assertEquals("¥13", text(root, R.id.tv_total_money));
    }


    @Test
    public void addAnAddressFromCheckoutWhenThereIsNone() {
        // This account has no address, so checkout shows the add-address block and refuses to
        // commit with 请先添加收货地址.
        login("13900139000");
        click(detail("1").findViewById(R.id.tv_buy_now));
        ActivityController<ConfirmOrderActivity> c =
                Robolectric.buildActivity(ConfirmOrderActivity.class, nextStartedActivity()).setup();
        ConfirmOrderActivity order = c.get();
        waitUntil(() -> ((ViewGroup) order.findViewById(R.id.linear)).getChildCount() == 1);
        assertEquals(View.VISIBLE, order.findViewById(R.id.rlayout_add_location).getVisibility());
        click(order.findViewById(R.id.cb_choose_weixin));
        click(order.findViewById(R.id.tv_commit_order));
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());

        click(order.findViewById(R.id.rlayout_add_location));
        AddAddressActivity add = startNext(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("李工");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900139000");
        ((EditText) add.findViewById(R.id.et_detail)).setText("江南大道1号");
        ((EditText) add.findViewById(R.id.et_postcode)).setText("310051");
        click(add.findViewById(R.id.tv_address));
        // Accepts the region dialog with 确定 as it opens. The saved address later reads 浙江省杭州市滨江区
        // before the typed street.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.btn_save));
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Finishing the add screen and cycling the checkout's lifecycle makes it reload, and the
        // choose-location block then shows the new address.
        add.finish();
        c.pause().resume();
        waitUntil(() -> order.findViewById(R.id.rlayout_choose_location).getVisibility() == View.VISIBLE);
        assertEquals("收货人：李工", text(order.getWindow().getDecorView(), R.id.tv_receive_name));
        assertEquals("浙江省杭州市滨江区江南大道1号", text(order.getWindow().getDecorView(), R.id.tv_receive_location));
    }

    @Test
    public void aCouponGoesWithTheOrder() {
        // Products 7 and 3 go into the cart. ShadowToast.reset clears the last 加入购物车成功, so the
        // second wait needs a fresh toast rather than the first one.
        for (String id : new String[] {"7", "3"}) {
            click(detail(id).findViewById(R.id.tv_add_shop_car));
            waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        click(detail("3").findViewById(R.id.iv_shop_car));
        ShopCarActivity car = startNext(ShopCarActivity.class);
        RecyclerView list = car.findViewById(R.id.rv_goods_list);
        // The two existing rows plus the two added make 4. With all of them checked, the goods
        // come to ¥61.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        click(car.findViewById(R.id.ll_choose));
        row(list, 0);
        click(car.findViewById(R.id.tv_place_order));
        ConfirmOrderActivity order = startNext(ConfirmOrderActivity.class);
        waitUntil(() -> ((ViewGroup) order.findViewById(R.id.linear)).getChildCount() == 4);
        assertEquals("¥61", text(order.getWindow().getDecorView(), R.id.tv_money));

        click(order.findViewById(R.id.rlayout_coupons));
        // The coupon request carries the goods amount, 61, in its coupons extra. The test builds
        // CouponsActivity from that intent and later passes its result code and intent back to the
        // checkout through receiveResult.
        Intent pick = nextStartedActivity();
        assertEquals(61, pick.getIntExtra("coupons", 0));
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, pick).setup().get();
        RecyclerView rows = coupons.findViewById(R.id.rv_coupons);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Tapping the one offered coupon finishes the screen with a result, and the checkout then
        // shows a discount of 5.
        click(row(rows, 0));
        assertTrue(coupons.isFinishing());
        shadowOf(order).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("5", text(order.getWindow().getDecorView(), R.id.tv_discount));

        // the order takes the coupon: it is no longer offered
        events = new Events();
        // The SHOPPING_CART_REFRESH event marks the order as placed. Reopening coupons afterwards
        // lists none, so the used coupon is no longer offered.
        click(order.findViewById(R.id.cb_choose_weixin));
        click(order.findViewById(R.id.tv_commit_order));
        waitUntil(() -> events.seen.contains(AppConstant.SHOPPING_CART_REFRESH));
        click(order.findViewById(R.id.rlayout_coupons));
        CouponsActivity again = startNext(CouponsActivity.class);
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.rv_coupons)).getAdapter() != null);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_coupons)).getAdapter().getItemCount());
    }

    @Test
    public void wechatLeavesTheOrderUnpaidAndItsAnswersReachTheCheckout() {
        ConfirmOrderActivity order = buyNow("1");
        events = new Events();
        // The WeChat commit is treated as done once SHOPPING_CART_REFRESH is posted. The unpaid
        // count of 2 that follows includes the new order.
        click(order.findViewById(R.id.cb_choose_weixin));
        click(order.findViewById(R.id.tv_commit_order));
        waitUntil(() -> events.seen.contains(AppConstant.SHOPPING_CART_REFRESH));
        // no WeChat app here takes the request: the order stays unpaid
        assertEquals(2, unpaidOrders());

        // The pay entry screen handles each answer and leaves a dialog: 0 reads as success, -1 as
        // failure and -2 as cancelled.
        wechatAnswers(0);
        assertEquals("支付成功", dialogText());
        wechatAnswers(-1);
        assertEquals("支付结果：支付失败", dialogText());
        wechatAnswers(-2);
        assertEquals("支付结果：您已取消支付", dialogText());
    }

    @Test
    public void alipayAnswersUnpaidAndASecondTryIsRefused() {
        View cart = cartTab();
        click(cart.findViewById(R.id.ll_choose));
        row(cart.findViewById(R.id.rv_goods_list), 0);
        click(cart.findViewById(R.id.tv_place_order));
        ConfirmOrderActivity order = startNext(ConfirmOrderActivity.class);
        waitUntil(() -> ((ViewGroup) order.findViewById(R.id.linear)).getChildCount() == 2);
        // Alipay fails at once here. The dialog appears, the checkout stays open, and the unpaid
        // count is 2.
        click(order.findViewById(R.id.cb_choose_zfb));
        click(order.findViewById(R.id.tv_commit_order));
        assertEquals("支付失败", dialogText());
        assertFalse(order.isFinishing());
        assertEquals(2, unpaidOrders());

        // paying again from the same checkout: the cart rows are now in the order, and the server's refusal is shown
        click(order.findViewById(R.id.tv_commit_order));
        // The second commit sends the same cart ids, which now belong to the order, and the
        // server's refusal arrives as this toast.
        waitUntil(() -> "请选择要结算的商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    private ProductDetailActivity detail(String id) {
        // The product screen is built straight from an id extra, and the name filling in marks its
        // details as loaded.
        if (!signedIn) loginDemo();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView name = detail.findViewById(R.id.name);
        waitUntil(() -> name.getText().length() > 0);
        return detail;
    }

    private ConfirmOrderActivity buyNow(String id) {
        // Waits until linear holds exactly one line, the single product.
        click(detail(id).findViewById(R.id.tv_buy_now));
        ConfirmOrderActivity order = startNext(ConfirmOrderActivity.class);
        waitUntil(() -> ((ViewGroup) order.findViewById(R.id.linear)).getChildCount() == 1);
        return order;
    }

    private void login(String phone) {
        // Stores the server's token for this phone number under the TOKEN preference and reloads
        // ApiHelper so that later requests use it.
        PrefUtil.getDefault().edit().putString(Constants.UserInfo.TOKEN, server.tokenFor(phone)).commit();
        ApiHelper.getInstance().reload();
        signedIn = true;
    }

    /** The orders the unpaid tab of my orders lists. */
    private static int unpaidOrders() {
        // Selecting tab 1 of a fresh orders screen lets the pager create its page, which is found
        // by the status argument "0". The wait requires a non-empty list, so 0 is never returned;
        // the test fails if no such fragment exists.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(1).select();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllOrderFragment && "0".equals(f.getArguments().getString("status"))) {
                RecyclerView list = f.getView().findViewById(R.id.rcl);
                waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
                return list.getAdapter().getItemCount();
            }
        }
        throw new AssertionError("no unpaid tab");
    }

    /** Signed in, from the launch screen to the main screen's cart tab, once the cart has loaded. */
    private View cartTab() {
        loginDemo();
        // Starts from the launch screen and takes the MainActivity it starts. Child 1 of
        // alphaIndicator is the cart tab, and ShopFragment is its page.
        Robolectric.buildActivity(StartUpActivity.class).setup();
        MainActivity main = startNext(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(1));
        View cart = fragment(main, ShopFragment.class).getView();
        RecyclerView list = cart.findViewById(R.id.rv_goods_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return cart;
    }

    /**
     * WeChat's answer to a payment, as the WeChat app would send it: the SDK's PayResp bundle and token sent
     * through the SDK's own channel (which adds the content, version, package and checksum handleIntent checks),
     * and the pay entry screen started from that intent.
     */
    private static void wechatAnswers(int errCode) {
        // errCode is the only field set, and toBundle writes the response under the SDK's own
        // keys.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = extras;
        // send must report success. The pay entry screen started from that intent must then
        // already be finishing after handling the answer.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        assertTrue(startNext(WXPayEntryActivity.class).isFinishing());
    }


    /** A finger pulling the refresh layout up past its trigger: a load-more. */
    private static void pullUp(View layout) {
        // A drag at x 100 from y 300 up to 50, a 250-pixel pull, with event times stepping 0, 50,
        // 100 and 150 ms.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        float[] ys = {300, 250, 50, 50};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, actions[i], 100, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(ProductDetailActivity detail) {
        // Reads the resource id the drawable was created from, so it matches the mipmap constants
        // directly.
        return shadowOf(((ImageView) detail.findViewById(R.id.collection)).getDrawable()).getCreatedFromResId();
    }

    private static String dialogText() {
        // Waits until a dialog is showing, then reads that dialog's tv_msg.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        return text(d.getWindow().getDecorView(), R.id.tv_msg);
    }

    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // The first fragment of the requested type wins, and having none fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at pos of the list, laid out first. */
    private static View row(RecyclerView list, int pos) {
        // The width is fixed at 1080 and the height is UNSPECIFIED, so the list measures to its
        // full content and lays out every row. findViewHolderForAdapterPosition returns null for a
        // row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }


}
