/*
 * Tests the main diary list. It covers folder browsing with folders shown ahead of files, and
 * creating files and folders from a dialog. It also covers moving an entry to the recycle bin by
 * long press and the list's response to rename and restore events posted on EventBus. create
 * drives the create dialog: the menu item, then text in the dialog's custom view, then one button,
 * where positive makes a file and neutral a folder.
 */
package com.garnorio.gracediary;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garnorio.gracediary.databases.RecycledDiary;
import com.garnorio.gracediary.diarydetail.DiaryDetailActivity;
import com.garnorio.gracediary.diarymain.DiaryMainActivity;
import com.garnorio.gracediary.event.DiaryRenameFromDetailEvent;
import com.garnorio.gracediary.event.RecycledDiaryRestoreEvent;
import com.garnorio.gracediary.util.CommonStrings;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiaryListTest extends AppTest {

    /**
     * "z" is listed before "a.md", so folders come first. Clicking a folder shows its contents,
     * and clicking a file starts the detail screen with its absolute path.
     */
    @Test
    public void browseFoldersFirstOpenAndBack() throws Exception {
        write(new File(root, "z/inner.md"), "# inner");
        write(new File(root, "a.md"), "a");
        DiaryMainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals("z a.md", titles(list));

        row(list, "z").performClick();
        idle(100);
        assertEquals("inner.md", titles(list));
        row(list, "inner.md").performClick();
        DiaryDetailActivity detail = follow(main, DiaryDetailActivity.class);
        // The path extra is root's path joined to the relative path with "/", for example root +
        // "/z/inner.md".
        assertEquals(root.getPath() + "/z/inner.md", detail.getIntent().getStringExtra("file_path"));

        // In a subfolder, back goes up to the parent and keeps the activity. Only back at root
        // finishes it.
        main.onBackPressed();
        idle(100);
        assertEquals("z a.md", titles(list));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void createFilesAndFolders() {
        DiaryMainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        create(main, "new.md", DialogInterface.BUTTON_POSITIVE);
        create(main, "dir", DialogInterface.BUTTON_NEUTRAL);
        assertTrue(new File(root, "new.md").isFile());
        assertEquals("dir new.md", titles(list));

        // A taken name gives diary_exist, and a folder under a missing parent gives
        // create_failure.
        create(main, "new.md", DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.diary_exist), ShadowToast.getTextOfLatestToast());
        create(main, "missing/dir", DialogInterface.BUTTON_NEUTRAL);
        assertEquals(app.getString(R.string.create_failure), ShadowToast.getTextOfLatestToast());
        // With the toasts cleared, the next diary_exist text can only come from the empty-name
        // attempt.
        ShadowToast.reset();
        create(main, "", DialogInterface.BUTTON_NEUTRAL);
        assertEquals(app.getString(R.string.diary_exist), ShadowToast.getTextOfLatestToast());

        // New entries go into the folder being shown, so in.md lands in dir and is then the list's
        // only row.
        row(list, "dir").performClick();
        create(main, "in.md", DialogInterface.BUTTON_POSITIVE);
        assertTrue(new File(root, "dir/in.md").isFile());
        assertEquals("in.md", titles(list));
    }

    @Test
    public void longPressMovesToRecycleBinUnderAFreeName() throws Exception {
        write(new File(root, "a.md"), "a");
        write(new File(CommonStrings.APP_RECYCLED_PATH, "a.md"), "older a");
        DiaryMainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        row(list, "a.md").performLongClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        // An empty titles string means the list has no rows left.
        assertEquals("", titles(list));
        assertFalse(new File(root, "a.md").exists());
        File recycled = new File(CommonStrings.APP_RECYCLED_PATH, "a.md(1)");
        assertEquals("a", new Scanner(recycled).nextLine());
        List<RecycledDiary> rows = SQLite.select().from(RecycledDiary.class).queryList();
        assertEquals(1, rows.size());
        assertEquals(root.getPath() + "/a.md", rows.get(0).getOriginPath());
        assertEquals(recycled.getPath(), rows.get(0).getRecycledPath());
        assertTrue(rows.get(0).isFile());
        // Only the first line of the index is read, so the test expects the whole JSON on one
        // line.
        String json = new Scanner(new File(CommonStrings.APP_RECYCLED_JSON_PATH)).nextLine();
        assertTrue(json, json.contains("\"recycledName\":\"a.md(1)\""));
    }

    @Test
    public void renameAndRestoreEventsReachTheList() throws Exception {
        File old = write(new File(root, "old.md"), "");
        DiaryMainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        File renamed = new File(root, "new.md");
        assertTrue(old.renameTo(renamed));
        EventBus.getDefault().postSticky(new DiaryRenameFromDetailEvent(old.getPath(), renamed.getPath()));
        idle(100);
        assertEquals("new.md", titles(list));

        File restored = write(new File(root, "back.md"), "");
        EventBus.getDefault().post(new RecycledDiaryRestoreEvent(restored.getPath(), false));
        idle(100);
        assertEquals("back.md new.md", titles(list));
    }

    /**
     * idle runs after the button click so that the list has changed before the caller reads it.
     */
    private static void create(DiaryMainActivity main, String name, int button) {
        shadowOf(main).clickMenuItem(R.id.action_create);
        AlertDialog dialog = dialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(name);
        dialog.getButton(button).performClick();
        idle(100);
    }
}
