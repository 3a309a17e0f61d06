/*
 * Drives the demo account's five orders, one per status, through My orders and each status's
 * detail screen, and checks how cancelling, confirming receipt and reviewing move an order between
 * tabs. openMyOrders must run first, since it builds the orders controller that tab and
 * backToOrders share. tab selects a pager page, waits for its list and lays it out so that its
 * rows exist as views. After an action finishes a detail screen, backToOrders cycles the
 * controller so the reloaded tabs can be counted again.
 */
package com.ralvefen.spring.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.JobTestBase;
import com.ralvefen.spring.activity.CommentActivity;
import com.ralvefen.spring.activity.CommentOrderDetailActivity;
import com.ralvefen.spring.activity.DeliverOrderDetailActivity;
import com.ralvefen.spring.activity.DoneOrderDetailActivity;
import com.ralvefen.spring.activity.MainActivity;
import com.ralvefen.spring.activity.MyOrderActivity;
import com.ralvefen.spring.activity.PayOrderDetailActivity;
import com.ralvefen.spring.activity.ReceiveOrderDetailActivity;
import com.ralvefen.spring.bean.EvaluateBean;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The demo account's orders 1–5 (statuses 0–4) through Mine → My orders and the detail screens. */
public class OrderJobsTest extends JobTestBase {
    /**
     * Tab positions in My orders. Status tabs follow ALL in status order, so an order of status s
     * sits on tab PAY + s; for example, status 2 is on tab 3, RECEIVE.
     */
    private static final int ALL = 0, PAY = 1, DELIVER = 2, RECEIVE = 3, COMMENT = 4, DONE = 5;

    private ActivityController<MyOrderActivity> orders;

    /** Mine tab → 我的订单, as the user reaches it once signed in. */
    private void openMyOrders() {
        loginDemo();
        // Under Robolectric the click only records an intent. The test checks that intent's target
        // and then builds MyOrderActivity from the same intent, extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_myOrder).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
        orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
    }

    /** Selects a tab and returns its rows once its list has loaded (count rows expected). */
    private List<View> tab(int position, int count) {
        MyOrderActivity a = orders.get();
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so a page
        // can only be found once the pager has created it.
        Fragment page = a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        final RecyclerView rv = page.getView().findViewById(R.id.rcl);
        waitUntil(() -> rv.getAdapter().getItemCount() == count);
        // The fixed 1080 by 8000 layout gives every row room, so the child count equals the
        // adapter count. A shorter height would create only the rows that fit, and the size check
        // would fail.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        assertEquals(count, rows.size());
        return rows;
    }

    /** Back to My orders from a finished screen: it resumes and its visible tab reloads. */
    private void backToOrders() {
        // Replays pause and resume on the same activity without rebuilding it, so the fragments
        // that tab looks up stay the ones already created.
        orders.pause().resume();
    }


    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static <T extends Activity> T detail(Class<T> type) {
        // Takes the activity the last click started and waits until its order number is filled in,
        // which marks the order's details as loaded.
        T a = startNext(type);
        waitUntil(() -> !text(a.getWindow().getDecorView(), R.id.tv_orderNumber).isEmpty());
        return a;
    }

    private static double money(View v, int id) {
        // Strips every '-' and '¥' before parsing, so "-¥5" reads as 5.0 and "¥108.00" as 108.0.
        // The sign is lost, so callers subtract discounts themselves.
        return Double.parseDouble(text(v, id).replace("-", "").replace("¥", ""));
    }

    @Test
    public void eachTabShowsJustItsOrders() {
        openMyOrders();
        // The All tab lists orders in status order. Row i shows the label for status i and an
        // order number ending 00000(i+1); for example, row 0 ends in 000001.
        List<View> all = tab(ALL, 5);
        String[] states = {str(R.string.unpay), str(R.string.deliver), str(R.string.receive), str(R.string.comment), str(R.string.done)};
        for (int i = 0; i < 5; i++) {
            assertEquals(states[i], text(all.get(i), R.id.tv_state));
            assertTrue(text(all.get(i), R.id.tv_number).endsWith("00000" + (i + 1)));
        }
        // Each status tab holds just its own order: status 0 is on tab 1 with order 000001,
        // through status 4 on tab 5 with 000005.
        for (int status = 0; status < 5; status++) {
            View row = tab(PAY + status, 1).get(0);
            assertEquals(states[status], text(row, R.id.tv_state));
            assertTrue(text(row, R.id.tv_number).endsWith("00000" + (status + 1)));
        }
        // Order 3, at row index 2, carries 70 pieces in two product lines, and each line is a row
        // of its nested list.
        assertEquals("共70件商品", text(all.get(2), R.id.tv_products));
        assertEquals(2, ((RecyclerView) all.get(2).findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void unpaidOrderDetail() {
        openMyOrders();
        View row = tab(PAY, 1).get(0);
        row.performClick();
        PayOrderDetailActivity d = detail(PayOrderDetailActivity.class);
        View v = d.getWindow().getDecorView();
        assertEquals(text(row, R.id.tv_number), text(v, R.id.tv_orderNumber));
        assertEquals(str(R.string.alipay), text(v, R.id.tv_ali));
        assertEquals(text(row, R.id.tv_total), text(v, R.id.tv_total));
        // The amount paid is the goods total plus the fee. The 0.001 tolerance absorbs rounding in
        // the doubles.
        assertEquals(money(v, R.id.tv_total) + money(v, R.id.tv_fee), money(v, R.id.tv_realPay), 0.001);
        assertEquals(1, ((RecyclerView) v.findViewById(R.id.rcl)).getAdapter().getItemCount());
    }

    @Test
    public void payAgainWithItsPayTypeStaysUnpaid() {
        openMyOrders();
        tab(PAY, 1).get(0).findViewById(R.id.btn_pay).performClick();
        PayOrderDetailActivity d = detail(PayOrderDetailActivity.class);
        // With this order's pay type, paying fails. A dialog reports it, the screen stays open,
        // and the order is still the one row on the Pay tab afterwards.
        d.findViewById(R.id.tv_pay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.str_pay_fail), text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        assertFalse(d.isFinishing());
        backToOrders();
        tab(PAY, 1);
    }

    @Test
    public void cancelUnpaidOrderLeavesTheLists() {
        openMyOrders();
        tab(PAY, 1).get(0).findViewById(R.id.btn_cancel).performClick();
        PayOrderDetailActivity d = detail(PayOrderDetailActivity.class);
        // Cancelling finishes the screen with a toast. After the reload, the Pay tab is empty and
        // All drops from 5 rows to 4.
        d.findViewById(R.id.tv_cancel).performClick();
        waitUntil(d::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        backToOrders();
        tab(PAY, 0);
        tab(ALL, 4);
    }

    @Test
    public void orderAwaitingShipment() {
        openMyOrders();
        tab(DELIVER, 1).get(0).performClick();
        DeliverOrderDetailActivity d = detail(DeliverOrderDetailActivity.class);
        View v = d.getWindow().getDecorView();
        // Order 2 shows the WeChat label, ¥108.00 paid, a trade number starting with T and a
        // payment time.
        assertEquals(str(R.string.wechat), text(v, R.id.tv_ali));
        assertEquals("¥108.00", text(v, R.id.tv_realPay));
        assertTrue(text(v, R.id.tv_tradeNumber).startsWith("T"));
        assertFalse(text(v, R.id.tv_ptime).isEmpty());
    }

    @Test
    public void confirmReceiptMovesToReview() {
        openMyOrders();
        tab(RECEIVE, 1).get(0).findViewById(R.id.btn_confirm).performClick();
        ReceiveOrderDetailActivity d = detail(ReceiveOrderDetailActivity.class);
        View v = d.getWindow().getDecorView();
        // Confirming receipt finishes the screen and empties the Receive tab. Order 3 then comes
        // first of 2 rows on the Comment tab.
        assertEquals("顺丰速运", text(v, R.id.tv_company));
        assertTrue(text(v, R.id.tv_express).endsWith("SF0000023757"));
        assertEquals("¥104.00", text(v, R.id.tv_realPay));
        d.findViewById(R.id.tv_receive).performClick();
        waitUntil(d::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        backToOrders();
        tab(RECEIVE, 0);
        assertTrue(text(tab(COMMENT, 2).get(0), R.id.tv_number).endsWith("000003"));
    }

    @Test
    public void reviewWithStarsTextAndPhoto() throws Exception {
        openMyOrders();
        tab(COMMENT, 1).get(0).findViewById(R.id.btn_comment).performClick();
        CommentOrderDetailActivity order = detail(CommentOrderDetailActivity.class);
        assertEquals("¥42.00", text(order.getWindow().getDecorView(), R.id.tv_realPay));
        order.findViewById(R.id.tv_comment).performClick();
        CommentActivity c = startNext(CommentActivity.class);

        View bar = c.findViewById(R.id.starBar);
        // An ACTION_UP one pixel inside the bar's right edge, at half its height, gives the top
        // rating, shown as "5.0".
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        assertEquals("5.0", text(c.getWindow().getDecorView(), R.id.tv_marks));
        ((EditText) c.findViewById(R.id.et_comment)).setText("弹力足，做工好");

        // The add cell → 从相册选择 → Android's picker hands back a content:// Uri of the picked image.
        RecyclerView grid = c.findViewById(R.id.rcl);
        // The grid has no child views until it is laid out. While no picture is added, child 0 is
        // the add cell.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        grid.getChildAt(0).performClick();
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the source dialog chooses the album, which starts an ACTION_GET_CONTENT
        // request for a result.
        shadowOf(source).clickOnItem(1);
        Intent pick = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The app reads the returned Uri's bytes through the content resolver, so the pick is
        // backed by a real PNG copied from the test classpath into the cache directory.
        File image = File.createTempFile("picked", ".png", c.getCacheDir());
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/ralvefen/spring/server/placeholder.png");
             FileOutputStream out = new FileOutputStream(image)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        Uri uri = Uri.parse("content://media/external/images/media/41");
        // Each open of this Uri gets a fresh stream on the copied file. A missing file fails the
        // test as an AssertionError.
        shadowOf(c.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(image);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The grid now holds the picture and the add cell, 2 items. Laying it out again binds the
        // picture at position 0 before the wait for it.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.layout(0, 0, 1080, 1000);
        waitForPicture(grid.getChildAt(0).findViewById(R.id.iv_picked));

        // Submitting finishes both the review screen and the order screen behind it. After the
        // reload, the Comment tab is empty and order 4 comes first of 2 rows on Done.
        c.findViewById(R.id.btn_commit).performClick();
        waitUntil(c::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        backToOrders();
        tab(COMMENT, 0);
        assertTrue(text(tab(DONE, 2).get(0), R.id.tv_number).endsWith("000004"));

        // The review, with its photo, is among the product's reviews with pictures.
        AtomicReference<EvaluateBean> reviews = new AtomicReference<>();
        // Asks the server directly. onError turns any API failure into a test failure, and the
        // AtomicReference hands the bean to the waiting test thread. The new review must be the
        // first entry.
        ApiHelper.getInstance().getCommentList("3", "2", "1").subscribe(new NetObserver<EvaluateBean>() {
            @Override
            protected void onError(ApiException ex) {
                throw new AssertionError(ex.getDisplayMessage());
            }

            @Override
            public void onNext(EvaluateBean bean) {
                reviews.set(bean);
            }
        });
        waitUntil(() -> reviews.get() != null);
        EvaluateBean.Evaluate mine = reviews.get().data.get(0);
        assertEquals("弹力足，做工好", mine.content);
        assertEquals(1, mine.pic.size());
    }

    @Test
    public void finishedOrderDetail() {
        openMyOrders();
        tab(DONE, 1).get(0).performClick();
        DoneOrderDetailActivity d = detail(DoneOrderDetailActivity.class);
        View v = d.getWindow().getDecorView();
        assertEquals("-¥5", text(v, R.id.tv_discount));
        // Goods plus fee minus the ¥5 discount makes ¥55.00 here. money drops the discount's minus
        // sign, so the 5 is subtracted by hand.
        assertEquals(money(v, R.id.tv_total) + money(v, R.id.tv_fee) - 5, money(v, R.id.tv_realPay), 0.001);
        assertEquals("¥55.00", text(v, R.id.tv_realPay));
        assertFalse(text(v, R.id.tv_detime).isEmpty());
    }

    @Test
    public void emptyReviewAndEarlyPayAreStoppedAndAStaleCancelShowsTheRefusal() {
        loginDemo();
        // Built directly for order 4. A comment of only spaces is refused with the input_content
        // toast, and the screen stays open.
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("id", "4")).setup().get();
        ((EditText) c.findViewById(R.id.et_comment)).setText("   ");
        c.findViewById(R.id.btn_commit).performClick();
        assertEquals(str(R.string.input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());

        // Pay tapped before the order's details have arrived does nothing yet.
        synchronized (server) {
            // The check relies on the server's answer being held back while this thread holds the
            // server object's monitor, so the details cannot have arrived when Pay is clicked.
            PayOrderDetailActivity early = Robolectric.buildActivity(PayOrderDetailActivity.class,
                    new Intent().putExtra("id", "1")).setup().get();
            click(early.findViewById(R.id.tv_pay));
            assertFalse(early.isFinishing());
        }

        // Two screens of one unpaid order: once the first cancels it, the second gets the server's refusal.
        Intent open = new Intent().putExtra("id", "1");
        // One intent builds both screens for order 1, and both load it as unpaid before either one
        // cancels.
        PayOrderDetailActivity first = Robolectric.buildActivity(PayOrderDetailActivity.class, open).setup().get();
        PayOrderDetailActivity second = Robolectric.buildActivity(PayOrderDetailActivity.class, open).setup().get();
        first.findViewById(R.id.tv_cancel).performClick();
        waitUntil(first::isFinishing);
        second.findViewById(R.id.tv_cancel).performClick();
        waitUntil(second::isFinishing);
        // The second cancel also finishes its screen, but its toast carries the server's refusal
        // text.
        assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
    }
}
