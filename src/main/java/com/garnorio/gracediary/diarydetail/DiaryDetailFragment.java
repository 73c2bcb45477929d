/*
 * Shows one diary file either as rendered HTML in a WebView or as editable text, and writes edits
 * back to the file and renames it. newInstance stores the path in the arguments, and onCreateView
 * loads the file once and picks the starting mode from a preference. The menu switches between the
 * two modes and shares the diary as text, HTML or a PNG snapshot. mContent, mPreContent and mTitle
 * are shared by the mode switch and the exit path, so the file is rewritten only when its text
 * changed. A successful rename is announced through a sticky EventBus event. setPresenter must be
 * called before the fragment resumes.
 */
package com.garnorio.gracediary.diarydetail;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnorio.gracediary.R;
import com.garnorio.gracediary.event.DiaryRenameFromDetailEvent;
import com.garnorio.gracediary.util.ActivityUtils;
import com.garnorio.gracediary.util.AndDownHelp;
import com.garnorio.gracediary.util.StringGenerator;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.greenrobot.eventbus.EventBus;

public class DiaryDetailFragment extends Fragment implements DiaryDetailContract.View {
    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.edit_text)
    EditText mEditText;

    @BindView(R.id.nested_scroll_view_web)
    NestedScrollView mNestedScrollViewWeb;

    @BindView(R.id.nested_scroll_view_edit)
    NestedScrollView mNestedScrollViewEdit;

    @BindView(R.id.symbol_view)
    HorizontalScrollView mSymbolView;

    private Unbinder unbinder;
    private EditText mFileNameEditText;
    private String mTitle;
    /**
     * Path read from the arguments under "file_path". It stays the old path even after a rename.
     */
    private String mFilePath;
    private IconicsDrawable mShareDrawable;
    private IconicsDrawable mEditDrawable;
    private IconicsDrawable mViewDrawable;
    private String mContent;
    /**
     * Text last loaded from or written to disk. writeFile compares against it to skip writes when
     * nothing changed.
     */
    private String mPreContent;
    /**
     * True while the rendered view is shown and false while editing. It starts from the
     * "diary_state_when_open" preference.
     */
    private boolean mIsShow = true;
    private MenuItem mActionShare;
    private MenuItem mActionEditOrShow;
    private DiaryDetailContract.Presenter mPresenter;

    /**
     * The path goes into the arguments bundle so bindView can read it back under the same
     * "file_path" key.
     */
    public static DiaryDetailFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString("file_path", path);
        DiaryDetailFragment fragment = new DiaryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu and onPrepareOptionsMenu. Those store the menu items that
        // switchEditOrShow changes later.
        setHasOptionsMenu(true);
        mShareDrawable = new IconicsDrawable(getActivity(), GoogleMaterial.Icon.gmd_share).actionBar().color(Color.WHITE);
        mEditDrawable = new IconicsDrawable(getActivity(), GoogleMaterial.Icon.gmd_edit).actionBar().color(Color.WHITE);
        mViewDrawable = new IconicsDrawable(getActivity(), GoogleMaterial.Icon.gmd_visibility).actionBar().color(Color.WHITE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_diary_detail, container, false);
        // The file name field belongs to the activity's layout, not to this fragment's root, so it
        // is looked up through the activity.
        mFileNameEditText = getActivity().findViewById(R.id.file_name_edit_text);
        unbinder = ButterKnife.bind(this, root);
        bindView();
        return root;
    }

    private void bindView() {
        mFilePath = getArguments().getString("file_path");
        // The title is derived from the path and fills both the activity title and the editable
        // file name field.
        mTitle = StringGenerator.getFileName(mFilePath);
        getActivity().setTitle(mTitle);
        mFileNameEditText.setText(mTitle);

        File file = new File(mFilePath);
        Uri noteUri = Uri.parse(file.toURI().toString());

        String content = StringGenerator.getFileContent(getActivity(), noteUri);
        mPreContent = content;
        mContent = content;

        mEditText.requestFocus();
        mEditText.setText(content);
        // Puts the cursor after the last character, so typing continues at the end of the diary.
        mEditText.setSelection(content.length());

        mWebView.setWebViewClient(new WebViewClient());
        // The file's own URI is the base URL, so relative links and images in the rendered HTML
        // resolve next to the diary file.
        mWebView.loadDataWithBaseURL(noteUri.toString(), AndDownHelp.getHtml(content), "text/html", "utf-8", null);

        // A missing preference defaults to true, so a diary opens in the rendered view.
        mIsShow = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean("diary_state_when_open", true);

        if (mIsShow) {
            mNestedScrollViewWeb.setVisibility(View.VISIBLE);
            mNestedScrollViewEdit.setVisibility(View.GONE);
            mFileNameEditText.setVisibility(View.GONE);
            mSymbolView.setVisibility(View.GONE);
        } else {
            mNestedScrollViewWeb.setVisibility(View.GONE);
            mNestedScrollViewEdit.setVisibility(View.VISIBLE);
            mFileNameEditText.setVisibility(View.VISIBLE);
            mSymbolView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_diary_detail, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // These items are kept in fields because switchEditOrShow changes their icon and
        // visibility directly. The share item is hidden while editing.
        mActionShare = menu.findItem(R.id.action_share);
        mActionEditOrShow = menu.findItem(R.id.action_edit_or_show);
        if (mIsShow) {
            mActionShare.setVisible(true);
            mActionShare.setIcon(mShareDrawable);
            mActionEditOrShow.setIcon(mEditDrawable);
        } else {
            mActionShare.setVisible(false);
            mActionEditOrShow.setIcon(mViewDrawable);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true. Anything else is passed to the superclass, which decides the
        // result.
        boolean isExit = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The edited text is saved and any rename is done before the activity finishes.
                saveWhenExit();
                getActivity().finish();
                break;
            case R.id.action_share_text:
                actionShare(R.id.action_share_text);
                break;
            case R.id.action_share_html:
                actionShare(R.id.action_share_html);
                break;
            case R.id.action_share_image:
                // The snapshot must be written to disk before the share intent points at that
                // file.
                saveCanvasImage();
                actionShare(R.id.action_share_image);
                break;
            case R.id.action_edit_or_show:
                switchEditOrShow();
                break;
            default:
                isExit = super.onOptionsItemSelected(item);
                break;
        }

        return isExit;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void setPresenter(DiaryDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void actionShare(int id) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        switch (id) {
            case R.id.action_share_text:
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, mContent);
                break;
            case R.id.action_share_html:
                sharingIntent.setType("text/html");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, AndDownHelp.getHtml(mContent));
                break;
            case R.id.action_share_image:
                // This is the same file saveCanvasImage writes to, so each image share sends the
                // most recent snapshot.
                File imagePath = new File(getActivity().getExternalFilesDir("image"), "diary.png");
                sharingIntent.setType("image/png");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imagePath));
                break;
        }
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_to)));
    }

    private void saveCanvasImage() {
        // The bitmap is the WebView's current on-screen width and height, so only the visible part
        // of the page is captured.
        Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(), mWebView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mWebView.draw(canvas);
        File imagePath = new File(getActivity().getExternalFilesDir("image"), "diary.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Frees the bitmap's pixel memory once the PNG has been written or the write has failed.
        bitmap.recycle();
    }

    @Override
    public void saveWhenExit() {
        mContent = mEditText.getEditableText().toString();
        writeFile();
        if (renameFile()) {
            EventBus.getDefault().postSticky(new DiaryRenameFromDetailEvent
                    (mFilePath, StringGenerator.changeFileName(mFilePath, mTitle)));
        }
    }

    /**
     * Reads the file name field into mTitle, then renames only when the file exists, the name
     * differs and the new path differs. It does nothing if a file already exists at the new path,
     * and shows a toast in that case. It returns true only when renameTo succeeds, so a blocked or
     * failed rename leaves the file and mFilePath unchanged.
     */
    private boolean renameFile() {
        boolean renameSuccessful = false;
        File note = new File(mFilePath);
        mTitle = mFileNameEditText.getText().toString();
        if (note.exists() && !mTitle.equals(note.getName())) {
            String newNotePath = StringGenerator.changeFileName(mFilePath, mTitle);
            if (!mFilePath.equals(newNotePath)) {
                File newNote = new File(newNotePath);
                if (newNote.exists()) {
                    Toast.makeText(getActivity(), R.string.diary_exist, Toast.LENGTH_SHORT).show();
                } else {
                    renameSuccessful = note.renameTo(newNote);
                }
            }
        }
        return renameSuccessful;
    }

    /**
     * Going to the edit view only changes what is visible. Going back to the rendered view also
     * hides the keyboard, takes the edited text, re-renders it, saves it and updates the activity
     * title. The file itself is not renamed here; that waits for saveWhenExit.
     */
    private void switchEditOrShow() {
        if (mIsShow) {
            mNestedScrollViewWeb.setVisibility(View.GONE);
            mNestedScrollViewEdit.setVisibility(View.VISIBLE);
            mSymbolView.setVisibility(View.VISIBLE);
            mFileNameEditText.setVisibility(View.VISIBLE);
            mActionShare.setVisible(false);
            mActionEditOrShow.setIcon(mViewDrawable);
            mIsShow = false;
        } else {
            ActivityUtils.hideSoftKeyboard(getActivity());
            mNestedScrollViewWeb.setVisibility(View.VISIBLE);
            mNestedScrollViewEdit.setVisibility(View.GONE);
            mSymbolView.setVisibility(View.GONE);
            mFileNameEditText.setVisibility(View.GONE);
            mActionShare.setVisible(true);
            mActionEditOrShow.setIcon(mEditDrawable);
            mIsShow = true;

            mContent = mEditText.getEditableText().toString();
            reloadWebView();
            writeFile();
            changeTitle();
        }
    }

    /**
     * Renders mContent again with the same base URL bindView used, so relative links keep working
     * after an edit.
     */
    private void reloadWebView() {
        File file = new File(mFilePath);
        Uri noteUri = Uri.parse(file.toURI().toString());
        mWebView.loadDataWithBaseURL(noteUri.toString(), AndDownHelp.getHtml(mContent), "text/html", "utf-8", null);
    }

    private void writeFile() {
        // Equal strings skip the write entirely. For example, toggling modes without typing
        // anything causes no disk access.
        if (!mPreContent.equals(mContent)) {
            try {
                File newNote = new File(mFilePath);
                FileOutputStream fos = new FileOutputStream(newNote);
                // No charset is given, so the text is encoded with the platform's default charset.
                OutputStreamWriter writer = new OutputStreamWriter(fos);
                try {
                    writer.write(mContent);
                    writer.flush();
                } finally {
                    writer.close();
                    fos.close();
                }
                // Only a completed write counts as saved, so a failed one is tried again.
                mPreContent = mContent;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the activity title and mTitle change here. renameFile reads the name field again itself
     * when the fragment exits.
     */
    private void changeTitle() {
        String newFileName = mFileNameEditText.getText().toString();
        if (!mTitle.equals(newFileName)) {
            getActivity().setTitle(newFileName);
            mTitle = newFileName;
        }
    }

}
