/*
 * Builds the app's storage paths once, when the class loads, from the external storage directory.
 */
package com.garnorio.gracediary.util;

import android.os.Environment;

import java.io.File;

/**
 * 應用中用到的路徑
 */
public final class CommonStrings {

    private static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();

    /**
     * 日記的根目錄
     */
    public static final String APP_STORAGE_ROOT_PATH = EXTERNAL_STORAGE_PATH + File.separator + "GraceDiary";

    /**
     * 回收站目錄，在根目錄之外，所以日記列表不會顯示它
     */
    public static final String APP_RECYCLED_PATH = EXTERNAL_STORAGE_PATH + File.separator
            + "Android" + File.separator + "data" + File.separator + "com.garnorio.gracediary" + File.separator + "recycled";

    /**
     * 回收站狀態的 json 文件
     */
    public static final String APP_RECYCLED_JSON_PATH = APP_RECYCLED_PATH + File.separator + "recycled.json";
}
