/*
 * Drives the diary detail screen by way of the main list. Each test writes a Markdown file under
 * root and opens it by clicking its row with openDetail. The tests then check the rendered view,
 * the editor toggle, saving to disk, renaming on back and the share chooser. html reads what the
 * activity last handed to the WebView, so rendering is checked as HTML text and not as a drawn
 * page.
 */
package com.garnorio.gracediary;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.garnorio.gracediary.diarydetail.DiaryDetailActivity;
import com.garnorio.gracediary.diarymain.DiaryMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiaryDetailTest extends AppTest {

    /**
     * With default preferences the file opens rendered. The first edit_or_show click shows the
     * editor. The second click hides it, renders the new text and writes it to the file.
     */
    @Test
    public void opensRenderedThenEditAndShowSaves() throws Exception {
        File diary = write(new File(root, "d.md"), "# Title");
        DiaryDetailActivity detail = openDetail(openMain(), "d.md");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nested_scroll_view_web).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.nested_scroll_view_edit).getVisibility());
        // "# Title" renders to an h1 with a trailing newline, so the comparison is exact.
        assertEquals("<h1>Title</h1>\n", html(detail));

        shadowOf(detail).clickMenuItem(R.id.action_edit_or_show);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nested_scroll_view_edit).getVisibility());
        this.<EditText>view(detail, R.id.edit_text).setText("*new*");
        shadowOf(detail).clickMenuItem(R.id.action_edit_or_show);
        assertEquals(View.GONE, detail.findViewById(R.id.nested_scroll_view_edit).getVisibility());
        assertEquals("<p><em>new</em></p>\n", html(detail));
        // The first line of the file holds the edited text, which shows that switching back to the
        // rendered view also saves.
        assertEquals("*new*", new Scanner(diary).nextLine());
    }

    @Test
    public void opensInEditorByPreferenceAndUpSaves() throws Exception {
        File diary = write(new File(root, "d.md"), "old");
        // The preference is written before the screen opens, because the very next assertion
        // expects the editor to be visible at once.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("diary_state_when_open", false).apply();
        DiaryDetailActivity detail = openDetail(openMain(), "d.md");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nested_scroll_view_edit).getVisibility());
        this.<EditText>view(detail, R.id.edit_text).setText("edited");
        // The up button both finishes the activity and saves, as the two following assertions
        // show.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
        assertEquals("edited", new Scanner(diary).nextLine());
    }

    @Test
    public void aFailedSaveIsWrittenByTheNextSave() throws Exception {
        File diary = write(new File(root, "d.md"), "old");
        DiaryDetailActivity detail = openDetail(openMain(), "d.md");
        shadowOf(detail).clickMenuItem(R.id.action_edit_or_show);
        this.<EditText>view(detail, R.id.edit_text).setText("edited");
        // The && stops before mkdir if the delete fails, and assertTrue guards both steps.
        assertTrue(diary.delete() && diary.mkdir());
        shadowOf(detail).clickMenuItem(R.id.action_edit_or_show);
        assertTrue(diary.delete());
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertEquals("edited", new Scanner(diary).nextLine());
    }

    /**
     * The name typed into file_name_edit_text is applied on back. A taken name gives the
     * diary_exist toast and keeps d.md. A free name renames the file, finishes the screen and
     * updates the main list.
     */
    @Test
    public void backRenamesUnlessTheNameIsTaken() throws Exception {
        write(new File(root, "d.md"), "d");
        write(new File(root, "taken.md"), "t");
        DiaryMainActivity main = openMain();
        DiaryDetailActivity detail = openDetail(main, "d.md");
        this.<EditText>view(detail, R.id.file_name_edit_text).setText("taken.md");
        detail.onBackPressed();
        assertEquals(app.getString(R.string.diary_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(root, "d.md").exists());

        // A fresh detail screen is opened from the same main list for the second attempt.
        detail = openDetail(main, "d.md");
        this.<EditText>view(detail, R.id.file_name_edit_text).setText("e.md");
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertTrue(new File(root, "e.md").exists());
        idle(100);
        // The titles are read after idle, once the list has taken the rename, and e.md sorts ahead
        // of taken.md.
        assertEquals("e.md taken.md", titles(main.<RecyclerView>findViewById(R.id.recycler_view)));
    }

    @Test
    public void shareTextAndImageStartAChooser() throws Exception {
        write(new File(root, "d.md"), "text");
        DiaryDetailActivity detail = openDetail(openMain(), "d.md");
        shadowOf(detail).clickMenuItem(R.id.action_share_text);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("d.md", share.getStringExtra(Intent.EXTRA_SUBJECT));

        WebView web = detail.findViewById(R.id.web_view); // sized as rendering sizes it on a device
        // The test writes View's private bounds fields directly, so with mLeft and mTop at 0 the
        // view measures 10 by 10 without a layout pass.
        ReflectionHelpers.setField(web, "mRight", 10);
        ReflectionHelpers.setField(web, "mBottom", 10);
        shadowOf(detail).clickMenuItem(R.id.action_share_image);
        share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a file: Uri, and the file it names must be non-empty.
        assertEquals("file", image.getScheme());
        assertTrue(new File(image.getPath()).length() > 0);
    }

    /**
     * The click on the named row makes main start the detail screen, and follow yields that
     * started DiaryDetailActivity.
     */
    private static DiaryDetailActivity openDetail(DiaryMainActivity main, String name) {
        row(main.<RecyclerView>findViewById(R.id.recycler_view), name).performClick();
        return follow(main, DiaryDetailActivity.class);
    }

    /**
     * The type is chosen by the caller, as in this.<EditText>view(...), and a wrong type fails
     * with ClassCastException where the result is used.
     */
    private <T extends View> T view(DiaryDetailActivity detail, int id) {
        return detail.findViewById(id);
    }

    /**
     * This reads the data of the WebView shadow's last loadDataWithBaseURL call.
     */
    private static String html(DiaryDetailActivity detail) {
        return shadowOf(detail.<WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }
}
