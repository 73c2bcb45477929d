package com.orhanobut.logger;

/**
 * Stand-in for com.orhanobut.logger's LogTool (see Logger): where a log line is written.
 */
public interface LogTool {

    void d(String tag, String message);
}
