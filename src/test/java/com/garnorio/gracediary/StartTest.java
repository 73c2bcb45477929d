/*
 * Tests app start-up. It covers the folders and database made on start, the log line written when
 * a folder cannot be made, and the splash screen. The splash screen opens the main list after
 * idling, or only after the right PIN when the lock preference is on. A lock with no stored PIN is
 * turned off.
 */
package com.garnorio.gracediary;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.andrognito.pinlockview.PinLockView;
import com.garnorio.gracediary.databases.RecycledDiary;
import com.garnorio.gracediary.diarymain.DiaryMainActivity;
import com.garnorio.gracediary.diarysplash.DiarySplashActivity;
import com.garnorio.gracediary.util.CommonStrings;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void startMakesFoldersAndDatabase() {
        assertTrue(root.isDirectory());
        assertTrue(new File(CommonStrings.APP_RECYCLED_PATH).isDirectory());

        // Paths and names come from the File objects, so originPath is root + "/a.md" and
        // recycledName is "a.md". Two saves leave one row, so the second save does not insert
        // again.
        RecycledDiary diary = new RecycledDiary();
        diary.setOriginFile(new File(root, "a.md"));
        diary.setRecycledFile(new File(CommonStrings.APP_RECYCLED_PATH, "a.md"));
        diary.save();
        diary.save();
        List<RecycledDiary> rows = SQLite.select().from(RecycledDiary.class).queryList();
        assertEquals(1, rows.size());
        assertEquals(root.getPath() + "/a.md", rows.get(0).getOriginPath());
        assertEquals("a.md", rows.get(0).getRecycledName());
        rows.get(0).delete();
        assertTrue(SQLite.select().from(RecycledDiary.class).queryList().isEmpty());
    }

    @Test
    public void startLogsWhenAFolderCannotBeMade() throws Exception {
        // A file is put where the recycled folder's parent should be, so that folder cannot be
        // made when onCreate runs again. root is still made.
        clearStorage();
        write(new File(CommonStrings.APP_RECYCLED_PATH).getParentFile(), "in the way");
        app.onCreate();
        assertTrue(root.isDirectory());
        boolean logged = false;
        // Every item under the tag is checked, and |= keeps logged true once any message matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GRACEDIARY")) {
            logged |= item.msg.equals(app.getString(R.string.init_dairy_path_failed));
        }
        assertTrue(logged);
    }

    @Test
    public void splashWithoutLockOpensMainAndIgnoresBack() {
        // While the splash waits, back neither finishes it nor starts anything. After idling, main
        // is started and the splash finishes.
        DiarySplashActivity splash = launch().get();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(5000);
        follow(splash, DiaryMainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pinLockOpensMainOnTheRightPinOnly() {
        prefs().edit().putBoolean(app.getString(R.string.key_app_lock), true)
                .putString(app.getString(R.string.key_pin_lock_pass), "1234").apply();
        DiarySplashActivity splash = launch().get();
        idle(5000);
        PinLockView pad = splash.findViewById(R.id.pin_lock_view);
        assertEquals(View.VISIBLE, pad.getVisibility());
        // "1119".split("") gives the keys 1, 1, 1, 9. The first three wrong tries show
        // pin_lock_pass_error and the fourth shows pin_lock_pass_error2.
        for (int i = 1; i <= 4; i++) {
            type(pad, "1119".split(""));
            assertEquals(app.getString(i < 4 ? R.string.pin_lock_pass_error : R.string.pin_lock_pass_error2),
                    ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
        // DEL removes the second key, so the digits entered are 1234, the stored PIN.
        type(pad, "1", "2", "DEL", "2", "3", "4");
        follow(splash, DiaryMainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void lockWithoutPinTurnsOffAndOpensMain() {
        // With the lock on and no PIN stored, the splash switches the lock off at once, before any
        // idling, and still opens main.
        prefs().edit().putBoolean(app.getString(R.string.key_app_lock), true).apply();
        DiarySplashActivity splash = launch().get();
        assertFalse(prefs().getBoolean(app.getString(R.string.key_app_lock), true));
        idle(5000);
        follow(splash, DiaryMainActivity.class);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Each key is found by the tag on its pad button and clicked in order.
     */
    private static void type(PinLockView pad, String... keys) {
        for (String key : keys) {
            pad.findViewWithTag(key).performClick();
        }
    }
}
