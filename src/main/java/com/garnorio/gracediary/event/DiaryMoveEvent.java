/*
 * Holds one folder path, set in the constructor and returned unchanged by its getter.
 */
package com.garnorio.gracediary.event;

public class DiaryMoveEvent {

    private String mFolderPath;

    public DiaryMoveEvent(String folderPath) {
        mFolderPath = folderPath;
    }

    public String getFolderPath() {
        return mFolderPath;
    }
}
