/*
 * Drives the address and coupon screens with the demo account, reaching them as a user would: the
 * Mine tab of main, then the avatar, then the address row. Extra addresses are added through
 * ApiHelper directly so a test starts from a known number of rows. The list activity is kept in a
 * controller so reopen can replay its lifecycle and make it fetch again. Rows appear only after a
 * reply and a layout pass, so waits check both the adapter count and the child count. Helpers walk
 * dialog view trees to work the city picker and read result dialogs.
 */
package com.ralvefen.spring.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralvefen.spring.JobTestBase;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.AddAddress2Activity;
import com.ralvefen.spring.activity.AddAddressActivity;
import com.ralvefen.spring.activity.AddressManageActivity;
import com.ralvefen.spring.activity.ConfirmOrderActivity;
import com.ralvefen.spring.activity.EditAddressActivity;
import com.ralvefen.spring.activity.MainActivity;
import com.ralvefen.spring.activity.MyDiscountActivity;
import com.ralvefen.spring.activity.PersonActivity;
import com.ralvefen.spring.fragment.DiscountOverDateFragment;
import com.ralvefen.spring.fragment.DiscountUnOverDateFragment;
import com.ralvefen.spring.fragment.MineFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.Constants;
import com.ralvefen.spring.utils.PrefUtil;
import com.ralvefen.spring.widget.alphatabs.AlphaTabsIndicator;
import com.ralvefen.spring.widget.dialogs.ResultDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Addresses (list, delete, default, add, edit, the English add screen) and my coupons. */
public class AddressJobsTest extends JobTestBase {

    /**
     * Set by openAddresses and used by reopen, so reopen only works after openAddresses has run in
     * the same test.
     */
    private ActivityController<AddressManageActivity> listController;

    @Test
    public void listsMyAddressesWithTheDefaultChecked() {
        // The demo account starts with a single address, and it is the checked default.
        AddressManageActivity list = openAddresses(1);
        assertEquals("张伟", text(row(list, 0), R.id.tv_name));
        assertEquals(DEMO_PHONE, text(row(list, 0), R.id.tv_phone));
        assertEquals("浙江省杭州市西湖区文三路100号", text(row(list, 0), R.id.tv_address));
        assertTrue(radio(row(list, 0)).isChecked());
    }

    /** Deleting the row above the default keeps the mark on the default, then the list empties. */
    @Test
    public void deletesAnAddress() {
        loginDemo();
        // The address added with type "1" is the one checked after the first delete, so it takes
        // the default; the one added with null does not.
        addAddressThroughApi("李娜", "1");
        addAddressThroughApi("王芳", null);
        AddressManageActivity list = openAddresses(3);
        click(row(list, 0).findViewById(R.id.tv_delete));
        // Rows go away only once the server answers, so the child count is awaited.
        waitUntil(() -> rows(list).getChildCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李娜", text(row(list, 0), R.id.tv_name));
        assertTrue(radio(row(list, 0)).isChecked());
        assertFalse(radio(row(list, 1)).isChecked());
        click(row(list, 0).findViewById(R.id.tv_delete));
        waitUntil(() -> rows(list).getChildCount() == 1);
        click(row(list, 0).findViewById(R.id.tv_delete));
        // With the last row gone the adapter count is checked instead, as no child is left to
        // count.
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 0);
        // Reopening fetches the now-empty list, which brings up the empty state.
        reopen();
        // the empty-state ViewStub is replaced by its layout once shown
        waitUntil(() -> list.findViewById(R.id.ll_empty) == null);
        // The empty view is found by its no_address text, since the stub's id no longer resolves.
        View empty = find(list.getWindow().getDecorView(), list.getString(R.string.no_address));
        assertEquals(View.VISIBLE, empty.getVisibility());
        // the first address added after that hides it again
        addAddressThroughApi("李娜", "1");
        reopen();
        waitUntil(() -> count(rows(list)) == 1);
        // The same view object is hidden again, not removed, once the list has a row.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void makesAnotherAddressTheDefault() {
        loginDemo();
        addAddressThroughApi("李娜", null);
        AddressManageActivity list = openAddresses(2);
        // Clicking row 1's radio makes it the default on the server, and the reopened, refetched
        // list must agree.
        click(radio(row(list, 1)));
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(radio(row(list, 0)).isChecked());
        assertTrue(radio(row(list, 1)).isChecked());
        reopen();
        waitUntil(() -> radio(row(list, 1)).isChecked() && !radio(row(list, 0)).isChecked());
    }

    @Test
    public void addsAnAddressWithTheCityPicker() {
        AddressManageActivity list = openAddresses(1);
        click(list.findViewById(R.id.tv_addAddress));
        AddAddressActivity add = startNext(AddAddressActivity.class);
        type(add, R.id.et_name, "李娜");
        type(add, R.id.et_phone, "13900139000");
        type(add, R.id.et_detail, "中山路1号");
        type(add, R.id.et_postcode, "210000");
        // Checking cb_default makes the new address the default, which the radios after reopen
        // confirm.
        click(add.findViewById(R.id.cb_default));
        click(add.findViewById(R.id.tv_address));
        // These are positions in the picker's lists, not names; the asserted text is what these
        // positions select in its data.
        pick(1, 0, 3);
        assertEquals("江苏省南京市鼓楼区", text(add.getWindow().getDecorView(), R.id.tv_address));
        click(add.findViewById(R.id.btn_save));
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(add.getString(R.string.save_success), text(dialogView(), R.id.tv_content));
        // The add screen is finished by hand before the list is reopened, as when the user returns
        // to it.
        add.finish();
        reopen();
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 2);
        // The new address is row 1, and its text is province, city and district followed by the
        // detail line.
        assertEquals("江苏省南京市鼓楼区中山路1号", text(row(list, 1), R.id.tv_address));
        assertTrue(radio(row(list, 1)).isChecked());
        assertFalse(radio(row(list, 0)).isChecked());
    }

    @Test
    public void editsAnAddress() {
        AddressManageActivity list = openAddresses(1);
        click(row(list, 0).findViewById(R.id.tv_edit));
        EditAddressActivity edit = startNext(EditAddressActivity.class);
        // The edit screen opens already filled from the chosen address.
        assertEquals("310012", text(edit.getWindow().getDecorView(), R.id.et_postcode));
        assertEquals("浙江省杭州市西湖区", text(edit.getWindow().getDecorView(), R.id.tv_address));
        type(edit, R.id.et_detail, "文一路8号");
        click(edit.findViewById(R.id.btn_save));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(edit.getString(R.string.save_success), text(dialogView(), R.id.tv_content));
        edit.finish();
        reopen();
        waitUntil(() -> "浙江省杭州市西湖区文一路8号".equals(text(row(list, 0), R.id.tv_address)));
    }

    /** The form's checks, in their order, then a phone the server refuses, shown as its msg. */
    @Test
    public void addAddressChecksEachFieldAndShowsTheServersRefusal() {
        loginDemo();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Index 0 has no field, so the first save is pressed with everything empty; each later
        // step fills one more field and expects the next hint. The three arrays stay aligned by
        // index, and the last hint belongs to the region, which is still unpicked.
        int[] fields = {0, R.id.et_name, R.id.et_phone, R.id.et_detail, R.id.et_postcode};
        // The phone "12" passes the screen's own checks, since the loop goes on to the region
        // hint; only the server refuses it below.
        String[] values = {null, "李娜", "12", "中山路1号", "210000"};
        int[] hints = {R.string.hint_input_name, R.string.hint_input_phone, R.string.hint_input_address,
                R.string.hint_input_code, R.string.hint_input_shouhuo};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) {
                type(add, fields[i], values[i]);
            }
            click(add.findViewById(R.id.btn_save));
            assertEquals(add.getString(hints[i]), ShadowToast.getTextOfLatestToast());
        }
        click(add.findViewById(R.id.tv_address));
        // Once a region is picked every local check passes and the save goes out, so the refusal
        // arrives as the server's msg.
        pick(0, 0, 0);
        click(add.findViewById(R.id.btn_save));
        waitUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The English form saves through the server: a refusal shows its msg, a saved address reaches checkout. */
    @Test
    public void englishAddAddressFromCheckoutSavesTheAddress() {
        loginDemo();
        // The language pref is set to en-US before checkout is built, which leads to the English
        // add screen below.
        PrefUtil.getDefault().edit().putString(Constants.UserInfo.LANG, "en-US").commit();
        boolean[] deleted = {false};
        // Address 1 is deleted and the reply awaited before checkout is built; the test then waits
        // for the add-location row to show.
        ApiHelper.getInstance().deleteAddress("1").subscribe(b -> deleted[0] = true);
        waitUntil(() -> deleted[0]);
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("car_id", "1").putExtra("car_shop", false)).setup().get();
        View addLocation = order.findViewById(R.id.rlayout_add_location);
        waitUntil(() -> addLocation.getVisibility() == View.VISIBLE);
        click(addLocation);
        AddAddress2Activity add = startNext(AddAddress2Activity.class);
        click(add.findViewById(R.id.btn_save));
        // Each refusal is awaited rather than asserted at once, since it arrives as the server's
        // msg.
        waitUntil(() -> "请输入收货人".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.et_name, "Anna");
        type(add, R.id.et_phone, "5550100");
        click(add.findViewById(R.id.btn_save));
        waitUntil(() -> "请填写完整地址".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal leaves no ResultDialog as the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ResultDialog);
        type(add, R.id.et_detail, "1 Main St");
        click(add.findViewById(R.id.btn_save));
        // With the detail filled in, the save succeeds and the result dialog shows save_success.
        assertEquals(add.getString(R.string.save_success), text(dialogView(), R.id.tv_content));
        // A fresh checkout must show the saved name through the str_receive_name format.
        ConfirmOrderActivity again = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("car_id", "1").putExtra("car_shop", false)).setup().get();
        waitUntil(() -> again.getString(R.string.str_receive_name, "Anna")
                .equals(text(again.getWindow().getDecorView(), R.id.tv_receive_name)));
    }

    @Test
    public void showsMyUsableAndExpiredCoupons() {
        MineFragment mine = mine();
        click(mine.getView().findViewById(R.id.ll_coupon));
        MyDiscountActivity coupons = startNext(MyDiscountActivity.class);
        // Each tab's fragment owns its own rcl list, and both are reached through the fragment
        // manager.
        RecyclerView usable = fragment(coupons, DiscountUnOverDateFragment.class).getView().findViewById(R.id.rcl);
        RecyclerView expired = fragment(coupons, DiscountOverDateFragment.class).getView().findViewById(R.id.rcl);
        // Waits until both adapters hold one coupon and the usable list has laid out its row. The
        // expired row is awaited separately before it is read.
        waitUntil(() -> count(usable) == 1 && count(expired) == 1 && usable.getChildCount() == 1);
        assertEquals("¥ 5", text(usable.getChildAt(0), R.id.tv_discount));
        assertEquals("满50使用", text(usable.getChildAt(0), R.id.tv_content));
        waitUntil(() -> expired.getChildCount() == 1);
        assertEquals("¥ 10", text(expired.getChildAt(0), R.id.tv_discount));
        TabLayout tabs = coupons.findViewById(R.id.tabLayout);
        assertEquals("未使用", tabs.getTabAt(0).getText().toString());
        assertEquals("已过期", tabs.getTabAt(1).getText().toString());
    }

    // ---- the app's path and view helpers

    private MineFragment mine() {
        // Logs in, builds main directly and taps the tab at index 3 so MineFragment is attached.
        loginDemo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlphaTabsIndicator tabs = main.findViewById(R.id.alphaIndicator);
        click(tabs.getChildAt(3));
        return fragment(main, MineFragment.class);
    }

    /** Mine, the avatar (PersonActivity), then addresses; waits for the expected number of rows. */
    private AddressManageActivity openAddresses(int expectedRows) {
        click(mine().getView().findViewById(R.id.iv_face));
        PersonActivity person = startNext(PersonActivity.class);
        click(person.findViewById(R.id.rl_address));
        // The address list is built from the started intent into listController instead of through
        // startNext, so reopen can drive its lifecycle later.
        Intent intent = nextStartedActivity();
        assertEquals(AddressManageActivity.class.getName(), intent.getComponent().getClassName());
        listController = Robolectric.buildActivity(AddressManageActivity.class, intent).setup();
        AddressManageActivity list = listController.get();
        // Both counts must match, because the reply fills the adapter first and child rows exist
        // only after layout.
        waitUntil(() -> count(rows(list)) == expectedRows && rows(list).getChildCount() == expectedRows);
        return list;
    }

    /**
     * The user comes back to the address list: onStart fetches it again. restart() runs onStart itself, so a
     * start() after it would send a second request whose late answer could overwrite the first.
     */
    private void reopen() {
        listController.pause().stop().restart().resume();
    }

    private void addAddressThroughApi(String name, String type) {
        boolean[] added = {false};
        ApiHelper.getInstance().addAddress(name, "13900139000", "江苏省", "南京市", "鼓楼区", "中山路1号",
                "210000", type).subscribe(b -> added[0] = true);
        // Blocks until the reply so the next screen opened sees the new address.
        waitUntil(() -> added[0]);
    }

    /** Picks a province, city and district by position in the open city picker and confirms. */
    private static void pick(int province, int city, int district) {
        View root = dialogView();
        List<ListView> lists = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        // Depth-first collection gives the lists in layout order, read here as province, city and
        // district.
        collect(root, lists, texts);
        int[] picks = {province, city, district};
        for (int i = 0; i < 3; i++) {
            // performItemClick with a null view passes the pick as both position and id.
            lists.get(i).performItemClick(null, picks[i], picks[i]);
        }
        for (TextView t : texts) {
            // Every TextView reading 确定 is clicked, which confirms the picker.
            if ("确定".contentEquals(t.getText())) {
                click(t);
            }
        }
    }

    private static void collect(View v, List<ListView> lists, List<TextView> texts) {
        // A ListView is matched before the ViewGroup case, so the TextViews in its rows are not
        // collected; other TextViews, buttons included, are.
        if (v instanceof ListView) {
            lists.add((ListView) v);
        } else if (v instanceof TextView) {
            texts.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), lists, texts);
            }
        }
    }

    private static View dialogView() {
        // Waits for a dialog that is showing, since the latest dialog may be an older, dismissed
        // one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    private static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // A missing fragment fails the test with its class name instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rcl);
    }

    private static int count(RecyclerView r) {
        // Gives -1 without an adapter, so a wait for zero rows cannot pass before the list has
        // been filled.
        return r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    private static View row(Activity a, int position) {
        // getChildAt counts laid-out children, which match adapter positions only while the list
        // starts at its first item.
        return rows(a).getChildAt(position);
    }

    private static RadioButton radio(View row) {
        return row.findViewById(R.id.rb_default);
    }



    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
