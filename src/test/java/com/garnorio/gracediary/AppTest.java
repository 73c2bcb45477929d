/*
 * Base class for Robolectric tests that drive the real app. launch starts the launcher activity,
 * follow builds whichever activity another one started last, and openMain chains the two to reach
 * the diary list. idle moves the main looper's clock forward so delayed work runs. dialog, row and
 * titles read what is on screen, write creates diary files, and after each test clearStorage is
 * handed the diary root and the folder above the recycle bin.
 */
package com.garnorio.gracediary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garnorio.gracediary.diarymain.DiaryMainActivity;
import com.garnorio.gracediary.diarysplash.DiarySplashActivity;
import com.garnorio.gracediary.util.CommonStrings;
import com.garnorio.gracediary.util.FileUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: GdApplication from the manifest, then its launcher activity.
 * The storage paths are fixed for the whole run, so each test leaves them empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();

    protected final File root = new File(CommonStrings.APP_STORAGE_ROOT_PATH);

    @After
    public void clearStorage() {
        FileUtils.deleteFile(root);
        // Passes the folder that holds the recycle bin rather than the bin itself.
        FileUtils.deleteFile(new File(CommonStrings.APP_RECYCLED_PATH).getParentFile());
    }

    /** The launcher activity, on screen and focused. */
    protected ActivityController<DiarySplashActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails the test if the manifest's launcher is not the splash screen.
        assertEquals(DiarySplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start and resume and makes the activity visible; window focus is then
        // given as on a device.
        return Robolectric.buildActivity(DiarySplashActivity.class, launcher).setup().windowFocusChanged(true);
    }

    protected static void idle(int millis) {
        // Runs every main-looper task due within the given time, advancing the clock by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Follows the intent that the activity started last, and checks its target. */
    protected static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Reads the next started intent recorded for that activity; asserting its class name
        // catches a jump to the wrong screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(to, intent).setup().get();
        idle(100);
        return activity;
    }

    /** The main screen as the splash opens it, with no lock. */
    protected DiaryMainActivity openMain() {
        DiarySplashActivity splash = launch().get();
        // Five seconds of looper time let delayed splash work run before the started intent is
        // read.
        idle(5000);
        return follow(splash, DiaryMainActivity.class);
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_item_title)).getText().toString().equals(title)) {
                return row;
            }
        }
        // fail throws, so the null return is never reached. Only rows that are currently attached
        // are searched.
        fail("no row " + title);
        return null;
    }

    protected static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_title)).getText()).append(' ');
        }
        // Gives the titles of attached rows in screen order, space-separated, for example "a
        // b.md"; an empty list gives an empty string.
        return titles.toString().trim();
    }

    protected static File write(File file, String text) throws IOException {
        // Creates missing parent folders, then writes or overwrites the file with the text as
        // UTF-8.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
        return file;
    }
}
