package com.orhanobut.logger;

/**
 * Stand-in for com.orhanobut.logger's Logger: no served version has the Settings.logTool API that
 * GdApplication calls. It keeps only the members the app calls and hands each message to the log
 * tool that init was given.
 */
public final class Logger {

    private static final Settings SETTINGS = new Settings();

    private static String sTag = "PRETTYLOGGER";

    private Logger() {
    }

    public static Settings init(String tag) {
        sTag = tag;
        return SETTINGS;
    }

    public static void d(String message) {
        SETTINGS.getLogTool().d(sTag, message);
    }
}
