/*
 * Records one item moved into the recycle bin: where it originally lived (path and name), where it
 * now sits, and whether it was a plain file. It extends DBFlow's BaseModel so it can be saved as a
 * row. The File-based setters fill the stored string columns from a File. The getters rebuild a
 * File lazily from the stored path when only the strings were loaded. Equality and hashing use
 * only recycledName, so two entries with the same recycled name count as one item in sets and
 * maps.
 */
package com.garnorio.gracediary.databases;

import com.garnorio.gracediary.util.StringGenerator;
import com.raizlabs.android.dbflow.annotation.NotNull;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.File;

/**
 * 回收站中放置的对象
 */

public class RecycledDiary extends BaseModel {

    /**
     * Row key, listed as a long column in RecycledDiary_Table.
     */
    long id;
    /**
     * 原文件路径及文件名
     */
    @NotNull
    private String originPath;
    /**
     * Filled from the path by setOriginFile, so it stays consistent with originPath when that
     * setter is used.
     */
    @NotNull
    private String originName;

    /**
     * 该项对应的文件路径
     */
    @NotNull
    private String recycledPath;
    /**
     * 该项对应的文件名
     */
    @NotNull
    private String recycledName;

    /**
     * 是文件还是文件夹
     */
    private boolean isFile;

    /**
     * 不是存储在数据库中的项，根据上面的路径拼接出来的文件对象
     */
    private File originFile, recycledFile;


    //region
    public void setOriginFile(File originFile) {
        this.originFile = originFile;
        originPath = originFile.getPath();
        // File.isFile() is false for directories and for paths that do not exist, so call this
        // before the original is moved away.
        isFile = originFile.isFile();
        originName = StringGenerator.getFileName(originFile.getPath());
    }

    public File getOriginFile() {
        // The File is built once and cached; later setOriginPath calls do not change an already
        // cached File.
        if (originFile == null)
            originFile = new File(originPath);
        return originFile;
    }

    public void setRecycledFile(File recycledFile) {
        this.recycledFile = recycledFile;
        recycledPath = recycledFile.getPath();
        // Unlike setOriginFile, this does not touch isFile, which keeps describing the original
        // item.
        recycledName = StringGenerator.getFileName(recycledFile.getPath());
    }

    public File getRecycledFile() {
        if (recycledFile == null)
            recycledFile = new File(recycledPath);
        return recycledFile;
    }

    //endregion


    //region
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getRecycledPath() {
        return recycledPath;
    }
    public void setRecycledPath(String recycledPath) {
        this.recycledPath = recycledPath;
    }
    public String getRecycledName() {
        return recycledName;
    }
    public void setRecycledName(String recycledName) {
        this.recycledName = recycledName;
    }
    public boolean isFile() {
        return isFile;
    }
    public void setFile(boolean file) {
        isFile = file;
    }
    public String getOriginName() {
        return originName;
    }
    public void setOriginName(String originName) {
        this.originName = originName;
    }
    public String getOriginPath() {
        return originPath;
    }
    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }
    //endregion


    //region
    @Override
    public int hashCode() {
        // Matches equals, which also compares only recycledName; throws NullPointerException while
        // recycledName is still null.
        return recycledName.hashCode();
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof RecycledDiary))
            return false;
        RecycledDiary bi = (RecycledDiary) obj;
        // Other fields such as paths or id are ignored, so entries with equal recycled names are
        // equal.
        return bi.getRecycledName().equals(recycledName);
    }
    //endregion


}
