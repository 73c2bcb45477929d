/*
 * Forwards a back exit to the view's save-on-exit and only logs when started. The constructor
 * registers itself with the view it is given.
 */
package com.garnorio.gracediary.diarydetail;

import com.orhanobut.logger.Logger;

public class DiaryDetailPresenter implements DiaryDetailContract.Presenter {
    private DiaryDetailContract.View mView;

    public DiaryDetailPresenter(DiaryDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void backExit() {
        mView.saveWhenExit();
    }

    @Override
    public void start() {
        Logger.d("start");
    }
}
