/*
 * Declares the contract between the diary list screen and its logic. The view reports whether it
 * is active, handles back presses and shows creation results. The presenter creates, renames and
 * deletes diaries.
 */
package com.garnorio.gracediary.diarylist;

import com.garnorio.gracediary.base.BasePresenter;
import com.garnorio.gracediary.base.BaseView;

/**
 * 日記列表主界面契約類
 */
public class DiaryListContract {

    interface View extends BaseView<Presenter> {

        boolean isActive();

        /**
         * 處理返回鍵
         *
         * @return If the back key handled
         */
        boolean handleOnBackPressed();

        void handleCreateDiaryResult(DiaryListPresenter.CreateResult createResult, DiaryListPresenter.CreateType createType);
    }

    interface Presenter extends BasePresenter {

        void createDiary(String diaryName, DiaryListPresenter.CreateType type);

        void renameDiary();

        void deleteDiary();

    }

}
