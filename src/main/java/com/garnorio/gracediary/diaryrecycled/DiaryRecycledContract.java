/*
 * Declares the recycle bin contract: the view reports whether it is active, and the presenter
 * deletes a diary.
 */
package com.garnorio.gracediary.diaryrecycled;

import com.garnorio.gracediary.base.BasePresenter;
import com.garnorio.gracediary.base.BaseView;

public class DiaryRecycledContract {

    interface View extends BaseView<Presenter> {

        boolean isActive();

    }

    interface Presenter extends BasePresenter {

        void deleteDiary();

    }

}
