/*
 * Tests the recycle bin screen. Entries are moved in from the main list by long press, then
 * listed, restored, deleted for good or emptied. An entry spliced straight into the bin's JSON
 * index is listed as well. choose clicks an entry and presses a dialog button: positive restores
 * it and negative deletes it.
 */
package com.garnorio.gracediary;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.garnorio.gracediary.databases.RecycledDiary;
import com.garnorio.gracediary.diarymain.DiaryMainActivity;
import com.garnorio.gracediary.diaryrecycled.DiaryRecycledActivity;
import com.garnorio.gracediary.util.CommonStrings;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiaryRecycledTest extends AppTest {

    /**
     * The bin folder also holds the JSON index, as the final listing of it shows.
     */
    private final File bin = new File(CommonStrings.APP_RECYCLED_PATH);

    @Test
    public void binListsImportsAndRestores() throws Exception {
        write(new File(root, "b.md"), "b");
        write(new File(root, "f/x.md"), "x");
        DiaryMainActivity main = openMain();
        moveToBin(main, "b.md");
        moveToBin(main, "f");
        write(new File(bin, "j.md"), "j");
        File json = new File(CommonStrings.APP_RECYCLED_JSON_PATH);
        // Replacing "]" appends a j.md object with id 7 to the one-line array, with no database
        // row saved for it. Its appearance in the bin list shows that entries are read from the
        // index file.
        write(json, new Scanner(json).nextLine().replace("]", ",{\"id\":7,\"originPath\":\"" + root + "/j.md\","
                + "\"originName\":\"j.md\",\"recycledPath\":\"" + bin + "/j.md\",\"recycledName\":\"j.md\",\"isFile\":true}]"));

        DiaryRecycledActivity recycled = openBin(main);
        RecyclerView list = recycled.findViewById(R.id.recycler_view);
        // The folder f is listed ahead of both files.
        assertEquals("f b.md j.md", titles(list));

        // Restoring puts b.md back in root with its content and drops it from the bin list, and
        // the main list shows it too.
        choose(list, "b.md", DialogInterface.BUTTON_POSITIVE);
        assertEquals("b", new Scanner(new File(root, "b.md")).nextLine());
        assertEquals("f j.md", titles(list));
        assertEquals("b.md", titles(main.<RecyclerView>findViewById(R.id.recycler_view)));

        // With j.md already in root, the restore is refused with diary_exist. The entry stays in
        // the bin, even after the bin screen is reopened.
        write(new File(root, "j.md"), "new j");
        choose(list, "j.md", DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.diary_exist), ShadowToast.getTextOfLatestToast());
        assertEquals("f j.md", titles(list));
        assertEquals("f j.md", titles(openBin(main).<RecyclerView>findViewById(R.id.recycler_view)));
    }

    @Test
    public void deleteForGoodAndEmpty() throws Exception {
        write(new File(root, "a.md"), "a");
        write(new File(root, "b.md"), "b");
        DiaryMainActivity main = openMain();
        moveToBin(main, "a.md");
        moveToBin(main, "b.md");
        DiaryRecycledActivity recycled = openBin(main);
        RecyclerView list = recycled.findViewById(R.id.recycler_view);

        // Deleting for good removes the file from the bin and leaves one database row.
        choose(list, "a.md", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(new File(bin, "a.md").exists());
        assertEquals("b.md", titles(list));
        assertEquals(1, SQLite.select().from(RecycledDiary.class).queryList().size());

        // Emptying the bin clears the list and the table and leaves only recycled.json in the
        // folder. A reopened bin screen shows nothing.
        shadowOf(recycled).clickMenuItem(R.id.action_empty);
        idle(100);
        assertEquals("", titles(list));
        assertTrue(SQLite.select().from(RecycledDiary.class).queryList().isEmpty());
        assertEquals("recycled.json", String.join(",", bin.list()));
        assertEquals("", titles(openBin(main).<RecyclerView>findViewById(R.id.recycler_view)));
    }

    /**
     * A long press opens the confirm dialog, and its positive button moves the entry to the bin.
     */
    private static void moveToBin(DiaryMainActivity main, String name) {
        row(main.<RecyclerView>findViewById(R.id.recycler_view), name).performLongClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    private static DiaryRecycledActivity openBin(DiaryMainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_recycled);
        return follow(main, DiaryRecycledActivity.class);
    }

    private static void choose(RecyclerView list, String title, int button) {
        row(list, title).performClick();
        dialog().getButton(button).performClick();
        idle(100);
    }
}
