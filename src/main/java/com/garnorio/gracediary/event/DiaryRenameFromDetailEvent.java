/*
 * Holds an old and a new file path, and compares them to report whether the path really changed.
 */
package com.garnorio.gracediary.event;

public class DiaryRenameFromDetailEvent {

    private String mFilePath;
    private String mNewFilePath;

    public DiaryRenameFromDetailEvent(String filePath, String newFilePath) {
        mFilePath = filePath;
        mNewFilePath = newFilePath;
    }

    /**
     * A null new path counts as no change, and so do equal paths.
     */
    public boolean hasFilePathChanged() {
        return mNewFilePath != null && !mNewFilePath.equals(mFilePath);
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getNewFilePath() {
        return mNewFilePath;
    }
}
