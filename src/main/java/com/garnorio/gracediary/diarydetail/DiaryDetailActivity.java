/*
 * Hosts the diary detail screen. It adds a DiaryDetailFragment built from the intent's file path
 * to the container and wires a DiaryDetailPresenter to that fragment. Back asks the presenter to
 * finish up before the activity closes.
 */
package com.garnorio.gracediary.diarydetail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garnorio.gracediary.R;

/**
 * 日記詳情界面，打開時由 "file_path" 帶入日記路徑
 */
public class DiaryDetailActivity extends AppCompatActivity {

    private DiaryDetailContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra gives the fragment a null path.
        DiaryDetailFragment fragment = DiaryDetailFragment.newInstance(getIntent().getStringExtra("file_path"));
        getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        mPresenter = new DiaryDetailPresenter(fragment);
    }

    /**
     * Saves and renames through the presenter before the screen closes.
     */
    @Override
    public void onBackPressed() {
        mPresenter.backExit();
        super.onBackPressed();
    }
}
