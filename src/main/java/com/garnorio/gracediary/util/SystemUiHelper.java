/*
 * Computes one system UI visibility value from the level and flags given at construction, and
 * applies it to the window's decor view on each show call.
 */
package com.garnorio.gracediary.util;

import android.app.Activity;
import android.view.View;

/**
 * 按等級設置系統欄：0 低調模式，1 隱藏狀態欄，2 再隱藏導航欄，3 沉浸模式（flags 含 0x2 時為粘性沉浸）
 */
public class SystemUiHelper {

    public static final int FLAG_IMMERSIVE_STICKY = 0x2;

    private final Activity mActivity;

    private final int mLevel;

    private final int mFlags;

    public SystemUiHelper(Activity activity, int level, int flags) {
        mActivity = activity;
        mLevel = level;
        mFlags = flags;
    }

    public void show() {
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Levels build up: level 2 sets layout stable, both full-screen flags and both
        // hide-navigation flags. Level 0 only adds low profile, and a negative level keeps just
        // layout stable.
        if (mLevel == 0) {
            visibility |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        if (mLevel >= 1) {
            visibility |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (mLevel >= 2) {
            visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (mLevel >= 3) {
            visibility |= (mFlags & FLAG_IMMERSIVE_STICKY) != 0
                    ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
        }
        mActivity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    }
}
