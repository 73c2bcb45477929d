/*
 * Reads the app-lock PIN and switches the app lock off, both in the default shared preferences,
 * under keys taken from string resources.
 */
package com.garnorio.gracediary.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.garnorio.gracediary.R;

/**
 * 應用鎖設置
 */
public final class SharedPreferencesHelper {

    /**
     * 應用鎖密碼，沒有時為空字符串
     */
    public static String getPinLockPass(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.key_pin_lock_pass), "");
    }

    public static void turnOffPinLock(Context context) {
        // Only the lock flag is cleared; the saved PIN stays. apply writes in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.key_app_lock), false).apply();
    }
}
