package com.garnorio.gracediary.util;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnorio.gracediary.GdApplication;
import com.garnorio.gracediary.databases.RecycledDiary;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.List;

/**
 * File 기능을 사용하기 위한 Utility class.
 *
 */
public final class FileUtils {

    /**
     * 일기 폴더와 photo 내부등 해당하는 경로를 재귀로 삭제한다.<br>
     * 성공 시 true, 실패 시 false 반환
     * <p>
     * file.delete()는 하위폴더가 존재하면 제거되지 않고 false반환
     */
    public static boolean deleteFile(File file) {
        // A missing path counts as already deleted, so repeated calls return true.
        if (!file.exists())
            return true;

        if (file.isDirectory()) {

            if (file.listFiles() != null) {
                // Child results are ignored. A child that fails to delete shows up only as this
                // directory's own delete returning false.
                for (File f : file.listFiles()) {
                    deleteFile(f);
                }
            }
        }
        return file.delete();
    }

    /**
     * 파일이 /사일일기 디렉토리 레벨일 경우 true, 아니면 false 반환
     */
    public static boolean isFileRelativeToRoot(String path) {
        // Expects the root followed by a separator. For example, root/a.txt gives a.txt (true) and
        // root/x/a.txt gives x/a.txt (false). A path equal to the root throws in substring(1).
        String relativePath = path.replace(CommonStrings.APP_STORAGE_ROOT_PATH, "").substring(1);
        return !relativePath.contains(File.separator);
    }

    /**
     * 파일의 부모 경로를 반환한다.
     * <p>
     * 파일 경로의 마지막은 파일명이다.
     */
    public static String getParentPath(String path) {
        // Throws when the path has no separator, because lastIndexOf returns -1.
        return path.substring(0, path.lastIndexOf(File.separator));
    }

    /**
     * 루트 디렉토리 기준의 하위 폴더 경로를 반환한다.
     */
    public static String getSubPathRelativeToRoot(String path) {
        if (getParentPath(path).equals(CommonStrings.APP_STORAGE_ROOT_PATH)) {
            return CommonStrings.APP_STORAGE_ROOT_PATH;
        }

        String subPath = path.replace(CommonStrings.APP_STORAGE_ROOT_PATH, "").substring(1);
        // Keeps only the first segment below the root: root/x/y/a.txt gives root/x.
        subPath = subPath.substring(0, subPath.indexOf(File.separator));
        return CommonStrings.APP_STORAGE_ROOT_PATH + File.separator + subPath;
    }

    /**
     * 휴지통 status를 json 파일로 저장
     */
    public static void exportRecycledDiary(Gson gson) {
        List<RecycledDiary> diaryList = SQLite.select().from(RecycledDiary.class).queryList();
        try {
            // Rewrites the whole file each time with the full table.
            FileOutputStream fos = new FileOutputStream(CommonStrings.APP_RECYCLED_JSON_PATH);
            OutputStreamWriter writer = new OutputStreamWriter(fos);
            try {
                writer.write(gson.toJson(diaryList));
                writer.flush();
            } finally {
                writer.close();
                fos.close();
            }
        } catch (IOException e) {
            // Failures are only printed, so callers cannot tell that the export failed.
            e.printStackTrace();
        }
    }

    /**
     * 휴지통 json 파일에서 status를 불러와 database에 추가
     *
     * @param context             getContentResolver()를 사용하기 위해
     * @param sqlRecycledDiary    중복값 확인용
     */
    public static void importRecycledDiary(Context context, List<RecycledDiary> sqlRecycledDiary) {
        final Gson gson = ((GdApplication) context.getApplicationContext()).mGson;
        File file = new File(CommonStrings.APP_RECYCLED_JSON_PATH);
        Uri recycledJsonUri = Uri.parse(file.toURI().toString());
        String content = StringGenerator.getFileContent(context, recycledJsonUri);

        List<RecycledDiary> importRecycledDiary;
        Type listType = new TypeToken<List<RecycledDiary>>() {}.getType();
        // Gson returns null for empty content, hence the null check.
        importRecycledDiary = gson.fromJson(content, listType);
        if (importRecycledDiary != null && importRecycledDiary.size() > 0) {
            for (RecycledDiary diary :
                    importRecycledDiary) {
                // Relies on RecycledDiary equality. Adding to the caller's list also skips
                // duplicates within the file itself.
                if (!sqlRecycledDiary.contains(diary)) {
                    diary.save();
                    sqlRecycledDiary.add(diary);
                }
            }
        }
    }
}
