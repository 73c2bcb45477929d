/*
 * Puts a DiaryListFragment over the whole content area, creates its DiaryListPresenter, and passes
 * Back to the fragment first.
 */
package com.garnorio.gracediary.diarymain;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garnorio.gracediary.diarylist.DiaryListFragment;
import com.garnorio.gracediary.diarylist.DiaryListPresenter;

/**
 * 主界面，顯示日記列表
 */
public class DiaryMainActivity extends AppCompatActivity {

    private DiaryListFragment mDiaryListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDiaryListFragment = new DiaryListFragment();
        getFragmentManager().beginTransaction().add(android.R.id.content, mDiaryListFragment).commit();
        // The presenter is not kept here. The fragment's onResume calls mPresenter.start, so the
        // presenter must have reached the fragment through setPresenter by then.
        new DiaryListPresenter(mDiaryListFragment);
    }

    /**
     * The list goes up a folder first; only at the root does Back close the activity.
     */
    @Override
    public void onBackPressed() {
        if (!mDiaryListFragment.handleOnBackPressed()) {
            super.onBackPressed();
        }
    }
}
