/*
 * Sets up process-wide services when the app process starts. It configures the Logger tag and
 * stack depth, then initializes the DBFlow database manager with this context. After that it makes
 * sure the storage root and recycle-bin folders exist, and logs a message if either cannot be
 * created. A single Gson instance is kept in a public field for shared use.
 */
package com.garnorio.gracediary;

import android.app.Application;

import com.google.gson.Gson;
import com.garnorio.gracediary.util.CommonStrings;
import com.orhanobut.logger.AndroidLogTool;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.File;

/**
 * 整个应用程序在开始的时候运行，Application比Activity更早
 */

public class GdApplication extends Application {

    //GSON单例
    public Gson mGson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化Logger
        Logger.init("GRACEDIARY")
                .methodCount(3)
                .methodOffset(2)
                .logTool(new AndroidLogTool());
        //初始化数据库管理者
        FlowManager.init(new FlowConfig.Builder(this).build());

        // Folder setup runs after the logger is ready, so a creation failure can be logged.
        initRootFolder();
    }

    /**
     * 初始化我们的私有文件根目录
     */
    private void initRootFolder() {
        // Starts as true so that folders which already exist count as success and nothing is
        // logged.
        boolean folderCreateSucc = true;
        //创建程序的根目录
        File rootFolder = new File(CommonStrings.APP_STORAGE_ROOT_PATH);
        // mkdir creates only this one level, so it needs the parent directory to exist already.
        if (!rootFolder.exists())
            folderCreateSucc = rootFolder.mkdir();
        //创建回收站根目录
        File recycledFolder = new File(CommonStrings.APP_RECYCLED_PATH);
        // mkdirs also creates any missing parents; &= keeps an earlier failure, e.g. root false
        // and recycled true gives false, so the message is still logged.
        if (!recycledFolder.exists())
            folderCreateSucc &= recycledFolder.mkdirs();
        //如果不能创建目录，记录错误日志
        if (!folderCreateSucc)
            Logger.d(getString(R.string.init_dairy_path_failed));
    }
}
