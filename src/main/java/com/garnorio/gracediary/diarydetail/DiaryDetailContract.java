/*
 * Pairs the diary detail view, which reports whether it is attached and saves on exit, with a
 * presenter that asks it to save.
 */
package com.garnorio.gracediary.diarydetail;

import com.garnorio.gracediary.base.BasePresenter;
import com.garnorio.gracediary.base.BaseView;

public class DiaryDetailContract {
    interface View extends BaseView<Presenter> {
        boolean isActive();

        void saveWhenExit();
    }

    interface Presenter extends BasePresenter {
        void backExit();
    }
}
