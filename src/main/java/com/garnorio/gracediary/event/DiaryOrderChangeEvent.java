/*
 * Holds one order-type string, set in the constructor and returned as is; the value is not
 * checked.
 */
package com.garnorio.gracediary.event;

public class DiaryOrderChangeEvent {

    private String mDiaryOrderType;

    public DiaryOrderChangeEvent(String diaryOrderType) {
        mDiaryOrderType = diaryOrderType;
    }

    public String getDiaryOrderType() {
        return mDiaryOrderType;
    }
}
