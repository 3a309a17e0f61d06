package com.ralvefen.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.Constants;
import com.ralvefen.spring.server.ShopServer;
import com.ralvefen.spring.utils.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the app against one shop server stand-in per test JVM. ApiHelper is built
 * once per process and keeps its base URL, so the server listens on the port that the build put into
 * spring.baseUrl before any test ran (any free port when that is not set); each test starts from the
 * server's seed state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static final String DEMO_PHONE = "13800138000";
    protected static final String DEMO_MAIL = "demo@example.com";
    protected static final String DEMO_PASSWORD = "123456";
    protected static final ShopServer server =
            ShopServer.start(URI.create(System.getProperty("spring.baseUrl", "http://127.0.0.1:0/")).getPort());

    static {
        System.setProperty("spring.baseUrl", server.baseUrl());
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /**
     * Runs what the test left queued, such as ButterKnife's re-enabling of clicks after the last one, until no picture
     * is loading: Robolectric drops the main looper's queue when a test ends, and a Glide load whose answer was dropped
     * stays in flight for good, so a later test showing the same picture at the same size would wait for it in vain.
     */
    @After
    public void drainMainLooper() {
        waitUntil(() -> !Glide.isSetup() || pictureLoads().isEmpty());
    }

    /** Glide's loads in flight (its engine's jobs), which it keeps to itself. */
    private static Map<?, ?> pictureLoads() {
        try {
            Field engine = Glide.class.getDeclaredField("engine");
            engine.setAccessible(true);
            Field jobs = Engine.class.getDeclaredField("jobs");
            jobs.setAccessible(true);
            return (Map<?, ?>) jobs.get(engine.get(Glide.get(RuntimeEnvironment.getApplication())));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the demo user in as LoginActivity does: a fresh token in the default prefs, then reload(). */
    protected static void loginDemo() {
        PrefUtil.getDefault().edit().putString(Constants.UserInfo.TOKEN, server.tokenFor(DEMO_PHONE)).commit();
        ApiHelper.getInstance().reload();
    }

    /** Lets the io threads answer and runs what they post to the main looper, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The next activity the app started (waiting for it), taken off Robolectric's list. */
    protected static Intent nextStartedActivity() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the expected class and builds it from that intent. */
    protected static <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = nextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A tap, then what it posted (ButterKnife's listeners take the next tap only after that). */
    protected static boolean click(View view) {
        boolean handled = view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /** Waits until Glide shows a loaded picture in the view: one, and not the error picture. */
    protected static void waitForPicture(ImageView view) {
        waitUntil(() -> view.getDrawable() != null
                && shadowOf(view.getDrawable()).getCreatedFromResId() != R.mipmap.ic_launcher);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root (itself included) showing exactly this text. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
