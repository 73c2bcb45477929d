/*
 * Lists recycled diaries and acts on them through DiaryRecycledAdapter. A tap offers restore or
 * permanent delete for that entry, and the menu action empties the bin. After each of these
 * actions the activity rewrites the recycle-bin json using the application's Gson. onResume calls
 * mPresenter.start, so setPresenter must have run by then.
 */
package com.garnorio.gracediary.diaryrecycled;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnorio.gracediary.GdApplication;
import com.garnorio.gracediary.R;
import com.garnorio.gracediary.databases.RecycledDiary;
import com.garnorio.gracediary.util.FileUtils;
import com.garnorio.rvsupport.ItemClickSupport;

/**
 * 回收站界面：還原、永久刪除、清空，每次改動后重新導出 json
 */
public class DiaryRecycledActivity extends AppCompatActivity implements DiaryRecycledContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private DiaryRecycledContract.Presenter mPresenter;

    private DiaryRecycledAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        // Binding must follow setContentView, since the RecyclerView is looked up in the content
        // view.
        ButterKnife.bind(this);
        // The result is not kept; mPresenter is set only through setPresenter.
        new DiaryRecycledPresenter(this);

        mAdapter = new DiaryRecycledAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The entry comes from the tapped row's holder rather than from the position.
                final RecycledDiary recycledDiary =
                        ((DiaryRecycledAdapter.DiaryHolder) recyclerView.getChildViewHolder(v)).getRecycledDiary();
                DialogInterface.OnClickListener onChoose = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positive restores and negative deletes for good. Dismissing the dialog
                        // calls neither, so nothing is exported.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mAdapter.restoreRecycledDiary(recycledDiary);
                        } else {
                            mAdapter.deleteRecycledDiary(recycledDiary);
                        }
                        // Runs after either action so the json matches the new bin contents.
                        exportRecycledDiary();
                    }
                };
                new AlertDialog.Builder(DiaryRecycledActivity.this)
                        .setTitle(recycledDiary.getOriginName())
                        .setPositiveButton(R.string.restore, onChoose)
                        .setNegativeButton(R.string.delete_forever, onChoose)
                        .show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_diary_recycled, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_empty) {
            // The json is rewritten after emptying, just as after a single restore or delete.
            mAdapter.emptyAllRecycledDairy();
            exportRecycledDiary();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isActive() {
        // Counts as active until finish has been called.
        return !isFinishing();
    }

    @Override
    public void setPresenter(DiaryRecycledContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void exportRecycledDiary() {
        // Needs the Application to be GdApplication, or the cast fails.
        FileUtils.exportRecycledDiary(((GdApplication) getApplication()).mGson);
    }
}
