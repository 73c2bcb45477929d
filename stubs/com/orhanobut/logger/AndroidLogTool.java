package com.orhanobut.logger;

import android.util.Log;

/**
 * Stand-in for com.orhanobut.logger's AndroidLogTool (see Logger): writes to android.util.Log.
 */
public class AndroidLogTool implements LogTool {

    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
    }
}
