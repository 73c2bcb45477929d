package com.orhanobut.logger;

/**
 * Stand-in for com.orhanobut.logger's Settings (see Logger). The stand-in prints the message alone,
 * so the method count and offset of the real logger's call-stack box are taken and not used.
 */
public final class Settings {

    private LogTool logTool = new AndroidLogTool();

    public Settings methodCount(int methodCount) {
        return this;
    }

    public Settings methodOffset(int offset) {
        return this;
    }

    public Settings logTool(LogTool logTool) {
        this.logTool = logTool;
        return this;
    }

    LogTool getLogTool() {
        return logTool;
    }
}
