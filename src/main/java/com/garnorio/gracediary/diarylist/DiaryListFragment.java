/*
 * Shows the contents of one folder under the diary root and lets the user move through it. Tapping
 * a folder opens it, tapping a file opens the detail screen, a long press offers the recycle bin,
 * and Back goes up until the root. mCurrentFolder is the shared state, and every reload passes it
 * to the adapter, whether the reload comes from navigation, a create result from the presenter, or
 * an EventBus event from the detail and recycle-bin screens. The presenter must arrive through
 * setPresenter before onResume starts it.
 */
package com.garnorio.gracediary.diarylist;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnorio.gracediary.R;
import com.garnorio.gracediary.diarydetail.DiaryDetailActivity;
import com.garnorio.gracediary.diaryrecycled.DiaryRecycledActivity;
import com.garnorio.gracediary.event.DiaryRenameFromDetailEvent;
import com.garnorio.gracediary.event.RecycledDiaryRestoreEvent;
import com.garnorio.gracediary.util.ActivityUtils;
import com.garnorio.gracediary.util.CommonStrings;
import com.garnorio.rvsupport.ItemClickSupport;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 日記列表：當前文件夾下的文件和文件夾
 */
public class DiaryListFragment extends Fragment implements DiaryListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;
    private DiaryListContract.Presenter mPresenter;
    private DiaryListAdapter mAdapter;
    /**
     * The folder on screen: the storage root or a folder below it.
     */
    private File mCurrentFolder = new File(CommonStrings.APP_STORAGE_ROOT_PATH);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateOptionsMenu is only called with this set, and it adds the create and recycle-bin
        // actions.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.recycler_view, container, false);
        unbinder = ButterKnife.bind(this, root);
        mAdapter = new DiaryListAdapter(getActivity());
        // mCurrentFolder outlives the view while the fragment object lives, so a rebuilt view
        // reopens the folder last shown.
        mAdapter.showFolder(mCurrentFolder);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The position comes from the clicked row. A folder replaces the list in place,
                // while a file starts a new screen with its full path.
                File diary = mAdapter.getDiary(position);
                if (diary.isDirectory()) {
                    showFolder(diary);
                } else {
                    startActivity(new Intent(getActivity(), DiaryDetailActivity.class)
                            .putExtra("file_path", diary.getPath()));
                }
            }
        }).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                final File diary = mAdapter.getDiary(position);
                new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.move_to_recycled, diary.getName()))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the File captured when the dialog opened, not the position,
                                // so a list change in the meantime cannot pick another entry.
                                mAdapter.recycleDiary(diary);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                // Returning true consumes the long press, so no click is reported after it.
                return true;
            }
        });
        // Registered while the view lives, also under the detail and recycle-bin screens, so their
        // events reach the list; the sticky rename event arrives at once if it came earlier.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView. EventBus refuses a second register of the same
        // subscriber, so a rebuilt view needs this one first.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_diary_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_create:
                showCreateDialog();
                return true;
            case R.id.action_recycled:
                ActivityUtils.openActivity(getActivity(), DiaryRecycledActivity.class);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Subscribe(sticky = true)
    public void onDiaryRenameFromDetail(DiaryRenameFromDetailEvent event) {
        // Removing the sticky event keeps it from being delivered again at the next register.
        EventBus.getDefault().removeStickyEvent(event);
        // Only a changed path needs a reload; an unchanged one leaves the list as it is.
        if (event.hasFilePathChanged()) {
            mAdapter.showFolder(mCurrentFolder);
        }
    }

    @Subscribe
    public void onRecycledDiaryRestore(RecycledDiaryRestoreEvent event) {
        // Reloads the current folder whatever the restored path was, so the list is read again
        // even if the entry went elsewhere.
        mAdapter.showFolder(mCurrentFolder);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public boolean handleOnBackPressed() {
        // Compares path strings with the root constant. At the root it returns false so the
        // activity can close.
        if (mCurrentFolder.getPath().equals(CommonStrings.APP_STORAGE_ROOT_PATH)) {
            return false;
        }
        // Goes up one level, for example from root/sub/inner to root/sub, and reports that Back
        // was handled.
        showFolder(mCurrentFolder.getParentFile());
        return true;
    }

    @Override
    public void handleCreateDiaryResult(DiaryListPresenter.CreateResult createResult, DiaryListPresenter.CreateType createType) {
        switch (createResult) {
            case SUCCESS:
                // Only success reloads. A failure or an existing name keeps the list and shows a
                // short toast.
                mAdapter.showFolder(mCurrentFolder);
                break;
            case FAILURE:
                Toast.makeText(getActivity(), R.string.create_failure, Toast.LENGTH_SHORT).show();
                break;
            case EXIST:
                Toast.makeText(getActivity(), R.string.diary_exist, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void setPresenter(DiaryListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void showFolder(File folder) {
        // The folder is set first so later reloads from events and create results use it.
        mCurrentFolder = folder;
        mAdapter.showFolder(folder);
    }

    /**
     * Asks for a name; the positive button makes a file, the neutral one a folder. The name given
     * to the presenter is relative to the root, "sub/name" inside a sub-folder.
     */
    private void showCreateDialog() {
        final EditText nameEditText = new EditText(getActivity());
        DialogInterface.OnClickListener onCreate = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String path = mCurrentFolder.getPath() + File.separator + nameEditText.getText();
                // For example, with root /s/GraceDiary, current folder /s/GraceDiary/sub and name
                // note, the path is /s/GraceDiary/sub/note, and cutting the root length plus one
                // leaves sub/note. At the root this leaves note, and an empty name there leaves an
                // empty string. Any button other than positive, here the neutral one, makes a
                // folder.
                mPresenter.createDiary(path.substring(CommonStrings.APP_STORAGE_ROOT_PATH.length() + 1),
                        which == DialogInterface.BUTTON_POSITIVE
                                ? DiaryListPresenter.CreateType.FILE : DiaryListPresenter.CreateType.FOLDER);
            }
        };
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.create_diary)
                .setView(nameEditText)
                .setPositiveButton(R.string.create_file, onCreate)
                .setNeutralButton(R.string.create_folder, onCreate)
                .show();
    }
}
