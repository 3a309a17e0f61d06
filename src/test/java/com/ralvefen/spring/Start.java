/*
 * Runs the app under Robolectric against the shop server, starting from the manifest's launcher
 * activity. It runs twice: first signed out, then after loginDemo. Each run builds the launched
 * activity and waits briefly for it to start another. It prints the activity's class and a
 * screenshot path, then repeats with that next activity.
 */
package com.ralvefen.spring;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (mvn -q test -Dtest=Start): runs the app under Robolectric against the shop server
 * stand-in, from the manifest's launcher activity, first signed out and then with the demo account,
 * follows the screens it opens, prints their names and saves a screenshot of each under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends JobTestBase {
    /**
     * Numbers the screenshot files across both runs, so the second run does not overwrite the
     * first run's shots.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        System.out.println("shop server at " + server.baseUrl() + "; demo account " + DEMO_PHONE + " / " + DEMO_MAIL
                + ", password " + DEMO_PASSWORD + "; verification codes are printed as \"[ShopServer] verification code for ...\"");
        System.out.println("signed out:");
        follow(launch);
        System.out.println("signed in as " + DEMO_PHONE + ":");
        loginDemo();
        follow(launch);
    }

    private void follow(Intent intent) throws Exception {
        // Follows at most five screens per run and stops early once a screen starts nothing.
        for (int i = 0; intent != null && i < 5; i++) {
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Gives each screen up to 3 seconds of looper work to start the next activity. If it
            // starts none, getNextStartedActivity returns null and the loop ends.
            long deadline = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < deadline
                    && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("  " + a.getClass().getName() + "  " + shoot(a));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private String shoot(Activity a) throws Exception {
        View decor = a.getWindow().getDecorView();
        // A decor view that was never laid out cannot be drawn into a bitmap, so only a note is
        // printed.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return "(nothing drawn)";
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // Files go to spring.screenshotDir, or target by default, named like start-1-<simple class
        // name>.png.
        File out = new File(System.getProperty("spring.screenshotDir", "target"),
                "start-" + (++shots) + "-" + a.getClass().getSimpleName() + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out.getPath();
    }
}
