/*
 * Drives the forum screens end to end with Robolectric against the shop server from JobTestBase,
 * each test logging the demo user in first (directly or through openPost). Tests build activities,
 * tap their views, then poll with waitUntil until the io threads' answers have reached the main
 * looper before asserting. Rows are read through texts, which lays the list out first, so only
 * rows that are currently laid out are seen. page finds a section's list by the pager fragment
 * tags, and pullUpAtEnd fakes the drag that asks for the next page.
 */
package com.ralvefen.spring.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvefen.spring.JobTestBase;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.AddPhotoActivity;
import com.ralvefen.spring.activity.AllCommentActivity;
import com.ralvefen.spring.activity.MainActivity;
import com.ralvefen.spring.activity.PostDetailActivity;
import com.ralvefen.spring.activity.StartUpActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.server.ShopServer;
import com.ralvefen.spring.widget.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The forum tab, a post with its latest comments, all comments, commenting with a photo. */
public class ForumJobsTest extends JobTestBase {

    /** Tab 2 of the main screen has a tab per section listing its posts, newest first; a tap opens the post. */
    @Test
    public void forumTabListsEachSectionsPosts() {
        // The token must be stored before StartUpActivity runs; startNext then waits for it to
        // start MainActivity and builds that activity from the intent.
        loginDemo();
        Robolectric.buildActivity(StartUpActivity.class).setup();
        MainActivity main = startNext(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(2).performClick();
        // texts gives an empty list while page returns null, so this keeps polling until the
        // section fragment exists and its list holds both posts.
        waitUntil(() -> texts(page(main, 0), R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("扭簧断裂的常见原因", "压簧的线径怎么选？"), texts(page(main, 0), R.id.tv_title));
        // Comment counts per row, in the same newest-first order as the titles.
        assertEquals(Arrays.asList("1", "3"), texts(page(main, 0), R.id.tv_num));

        // find matches the exact tab text; this section is then read as page 2, so it is expected
        // to be the third section tab.
        find(main.findViewById(R.id.tabs), "求购信息").performClick();
        waitUntil(() -> texts(page(main, 2), R.id.tv_title).size() == 1);
        assertEquals("求购碟形弹簧500片", texts(page(main, 2), R.id.tv_title).get(0));
        // Tapping the first row should start PostDetailActivity with the post id as a string
        // extra.
        page(main, 2).getChildAt(0).performClick();
        assertEquals("4", startNext(PostDetailActivity.class).getIntent().getStringExtra("id"));
    }

    /** A section's page that the system makes again, as after a rotation, still lists that section's posts. */
    @Test
    public void forumPagesMadeAgainKeepTheirSection() {
        loginDemo();
        // The controller is kept because recreate needs it; StartUpActivity is skipped here.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.alphaIndicator)).getChildAt(2).performClick();
        waitUntil(() -> texts(page(main.get(), 0), R.id.tv_title).size() == 2);
        // recreate rebuilds the activity from saved state, and main.get() then returns the new
        // instance, so page looks its fragments up again in the new fragment managers.
        main.recreate();
        waitUntil(() -> texts(page(main.get(), 0), R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("扭簧断裂的常见原因", "压簧的线径怎么选？"), texts(page(main.get(), 0), R.id.tv_title));
    }

    /** A post shows its title, comment count and its latest comments, newest first. */
    @Test
    public void postShowsItsLatestComments() {
        PostDetailActivity post = openPost("1");
        assertEquals("压簧的线径怎么选？", ((TextView) post.findViewById(R.id.tv_title_tow)).getText().toString());
        assertEquals("评论(3)", ((TextView) post.findViewById(R.id.tv_nums)).getText().toString());
        assertEquals(Arrays.asList("谢谢两位。", "看行程，1.0mm也够。", "建议1.2mm，寿命更长。"),
                texts(post.findViewById(R.id.rv_comment), R.id.tv_evaluate));
    }

    /** "All comments" lists the post's comments; pulling up for more ends in "no more data". */
    @Test
    public void allCommentsLoadMoreEndsInNoMoreData() {
        loginDemo();
        // An array, because the lambda cannot assign a local; it counts successful answers.
        int[] sent = {0};
        for (int i = 0; i < 20; i++) {   // 23 comments: a full page of 20, then 3 more
            ApiHelper.getInstance().addComment("2", "1", "顶" + i, new ArrayList<String>()).subscribe(b -> sent[0]++);
        }
        // All 20 comments must be stored before the post is opened, or the lists would count
        // fewer.
        waitUntil(() -> sent[0] == 20);
        PostDetailActivity post = openPost("1");
        post.findViewById(R.id.tv_forall).performClick();
        AllCommentActivity all = startNext(AllCommentActivity.class);
        RecyclerView rv = all.findViewById(R.id.rv_comment);
        // The first page holds 20 of the 23 comments.
        waitUntil(() -> rv.getAdapter().getItemCount() == 20);

        pullUpAtEnd(rv, all.findViewById(R.id.mRefreshLayout));
        waitUntil(() -> rv.getAdapter().getItemCount() == 23);
        // Only laid-out rows are read, so the last row is scrolled into view; newest first, it
        // should be the oldest seeded comment.
        rv.scrollToPosition(22);
        List<String> shown = texts(rv, R.id.tv_evaluate);
        assertEquals("建议1.2mm，寿命更长。", shown.get(shown.size() - 1));
        // A second pull finds nothing left, which shows a toast and leaves the count at 23.
        pullUpAtEnd(rv, all.findViewById(R.id.mRefreshLayout));
        waitUntil(() -> "已无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(23, rv.getAdapter().getItemCount());
    }

    /** A comment with a photo picked through the system picker is sent, the post closes, and it is listed. */
    @Test
    public void commentWithPhotoIsListed() throws Exception {
        PostDetailActivity post = openPost("2");
        post.findViewById(R.id.id_addPic).performClick();
        // Robolectric only records the start, so AddPhotoActivity is built from the recorded
        // intent.
        ShadowActivity.IntentForResult toAdd = shadowOf(post).getNextStartedActivityForResult();
        AddPhotoActivity add = Robolectric.buildActivity(AddPhotoActivity.class, toAdd.intent).setup().get();
        RecyclerView grid = add.findViewById(R.id.rcl);
        // Lays the grid out so its first cell exists to be tapped.
        frame();
        grid.getChildAt(0).performClick();
        // Item 1 of the dialog is expected to open the system picker, checked by its action below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The picked Uri must point to a real file, so a resource picture is copied into the
        // cache.
        File photo = new File(add.getCacheDir(), "picked.png");
        try (InputStream in = ShopServer.class.getResourceAsStream("placeholder.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        frame();
        waitForPicture(grid.getChildAt(0).findViewById(R.id.iv_picked));
        ((TitleBar) add.findViewById(R.id.titleBar)).rightText.performClick();
        assertEquals(add.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result is handed to the post by hand, since the two activities were built
        // separately.
        shadowOf(post).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        ((EditText) post.findViewById(R.id.edt_comment)).setText("两片并用也可以。");
        post.findViewById(R.id.btn_send).performClick();
        // A successful send finishes the post screen.
        waitUntil(post::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Opening the post again reloads its comments from the server.
        PostDetailActivity again = openPost("2");
        RecyclerView comments = again.findViewById(R.id.rv_comment);
        assertEquals(Arrays.asList("两片并用也可以。", "学习了。"), texts(comments, R.id.tv_evaluate));
        RecyclerView pics = comments.getChildAt(0).findViewById(R.id.rv_image);
        frame();
        // One picture in the image list of the newest comment's row.
        assertEquals(1, pics.getChildCount());
    }

    /** The checks commenting rests on: an empty comment, no photo picked, and the server's refusal shown as its msg. */
    @Test
    public void commentChecksAndRefusal() {
        PostDetailActivity post = openPost("2");
        // With empty text the check fails before any request, so the toast is already there.
        post.findViewById(R.id.btn_send).performClick();
        assertEquals(post.getString(R.string.input_content), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes the next tap once the frame has passed
        post.findViewById(R.id.id_addPic).performClick();
        AddPhotoActivity add = Robolectric.buildActivity(AddPhotoActivity.class,
                shadowOf(post).getNextStartedActivityForResult().intent).setup().get();
        ((TitleBar) add.findViewById(R.id.titleBar)).rightText.performClick();
        // Without a picked photo the screen stays open and shows add_pic.
        assertEquals(add.getString(R.string.add_pic), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        server.reset();   // the session has ended on the server
        ((EditText) post.findViewById(R.id.edt_comment)).setText("还有人吗？");
        post.findViewById(R.id.btn_send).performClick();
        // With the token gone, the server's refusal message is shown as a toast, and the post
        // stays open.
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(post.isFinishing());
    }

    private static PostDetailActivity openPost(String id) {
        loginDemo();
        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The title is filled only once the post's details have arrived.
        waitUntil(() -> ((TextView) post.findViewById(R.id.tv_title_tow)).length() > 0);
        return post;
    }

    /** The post list of section tab pos inside the forum tab, or null while it is not built. */
    private static RecyclerView page(MainActivity main, int pos) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>";
        // position 2 of the main pager is the forum tab, whose own pager holds the section
        // fragments.
        Fragment bbs = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        Fragment tab = bbs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_head + ":" + pos);
        // A section fragment's root view is its post list.
        return tab == null ? null : (RecyclerView) tab.getView();
    }

    /** Lays the list out as a frame would and returns the text of view id in each row shown. */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        if (rv == null) return out;
        frame();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void frame() {
        // Advances the clock 100 ms and runs what is due, including posted layout passes and
        // delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Scrolls the list to its end and pulls up past it. */
    private static void pullUpAtEnd(RecyclerView rv, View refresh) {
        // Scrolls to the last item so the list is at its end before the drag.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        frame();
        long t = SystemClock.uptimeMillis();
        // A down at y 400, moves up in 50-pixel steps to y 100 with times growing alike (y 350 at
        // t+50, y 100 at t+300), then an up at t+350: a 300-pixel upward drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 350; y >= 100; y -= 50) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 350, MotionEvent.ACTION_UP, 100, 100, 0));
    }

}
