/*
 * Holds an origin path and a flag, each with one getter.
 */
package com.garnorio.gracediary.event;

public class RecycledDiaryRestoreEvent {

    /**
     * Both fields are final, so an instance cannot change after construction.
     */
    private final String mOriginPath;
    private final boolean mSubPathExist;

    public RecycledDiaryRestoreEvent(String originPath, boolean subPathExist) {
        mOriginPath = originPath;
        mSubPathExist = subPathExist;
    }

    public String getOriginPath() {
        return mOriginPath;
    }

    public boolean isSubPathExist() {
        return mSubPathExist;
    }
}
