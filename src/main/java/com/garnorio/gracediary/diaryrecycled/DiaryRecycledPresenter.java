/*
 * Presenter for the recycle bin that registers itself with its view on construction; deleteDiary
 * and start only write debug log messages.
 */
package com.garnorio.gracediary.diaryrecycled;

import com.orhanobut.logger.Logger;

public class DiaryRecycledPresenter implements DiaryRecycledContract.Presenter {

    private DiaryRecycledContract.View mDiaryMainView;

    public DiaryRecycledPresenter(DiaryRecycledContract.View diaryMainView) {
        this.mDiaryMainView = diaryMainView;
        mDiaryMainView.setPresenter(this);
    }

    @Override
    public void deleteDiary() {
        Logger.d("deleteDiary");
    }

    @Override
    public void start() {
        Logger.d("start");
    }
}
