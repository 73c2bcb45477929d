/*
 * Creates diary files or folders under the app storage root and reports the outcome back to the
 * view; rename, delete and start only write debug log messages. The constructor registers itself
 * with the given view, so that view must already exist and accept setPresenter.
 */
package com.garnorio.gracediary.diarylist;

import com.garnorio.gracediary.util.CommonStrings;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

/**
 * 日記列表主界面邏輯把控類
 */
public class DiaryListPresenter implements DiaryListContract.Presenter {

    private DiaryListContract.View mDiaryMainView;

    public DiaryListPresenter(DiaryListContract.View diaryMainView) {
        this.mDiaryMainView = diaryMainView;
        mDiaryMainView.setPresenter(this);
    }

    @Override
    public void createDiary(String diaryName, CreateType createType) {
        // diaryName is appended as given, so a name containing separators points into a subfolder
        // of the root.
        File diaryFile = new File(CommonStrings.APP_STORAGE_ROOT_PATH + File.separator + diaryName);
        // Starts as EXIST, so an existing path is reported as EXIST without touching disk; a null
        // createType, matching neither branch, is reported the same way.
        CreateResult result = CreateResult.EXIST;
        if (createType == CreateType.FILE) {
            if (!diaryFile.exists()) {
                boolean createSuccess = false;
                try {
                    // An IOException leaves createSuccess false, so it is reported as FAILURE,
                    // just like createNewFile returning false.
                    createSuccess = diaryFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (createSuccess) {
                    result = CreateResult.SUCCESS;
                } else {
                    result = CreateResult.FAILURE;
                }
            }
        } else if (createType == CreateType.FOLDER) {
            if (!diaryFile.exists()) {
                if (diaryFile.mkdir()) {
                    result = CreateResult.SUCCESS;
                } else {
                    result = CreateResult.FAILURE;
                }
            }
        }

        mDiaryMainView.handleCreateDiaryResult(result, createType);
    }

    @Override
    public void renameDiary() {
        Logger.d("renameDiary");
    }

    @Override
    public void deleteDiary() {
        Logger.d("deleteDiary");
    }

    @Override
    public void start() {
        Logger.d("start");
    }

    public enum CreateType {
        FILE, FOLDER
    }

    public enum CreateResult {
        SUCCESS, FAILURE, EXIST
    }
}
