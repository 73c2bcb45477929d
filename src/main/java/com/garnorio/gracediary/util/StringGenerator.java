/*
 * Helpers that split off or swap the last path segment and read a content Uri as UTF-8 text.
 */
package com.garnorio.gracediary.util;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.File;

/**
 * 文件名與文件內容相關的字符串
 */
public final class StringGenerator {

    /**
     * 路徑最后一段，即文件名
     */
    public static String getFileName(String path) {
        // With no separator, lastIndexOf gives -1, so the whole path is returned. a/b/c.md gives
        // c.md.
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    /**
     * 同一文件夾下換成新文件名的路徑
     */
    public static String changeFileName(String path, String newName) {
        // a/b/c.md with d.md gives a/b/d.md. With no separator, only the new name is returned.
        return path.substring(0, path.lastIndexOf(File.separator) + 1) + newName;
    }

    /**
     * 讀出文件的全部內容，讀不到時返回空字符串
     */
    public static String getFileContent(Context context, Uri uri) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                content.write(buffer, 0, length);
            }
            in.close();
            // Decoding happens once after all bytes are read, so a character split across two
            // 4096-byte reads still comes out whole.
            return content.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
