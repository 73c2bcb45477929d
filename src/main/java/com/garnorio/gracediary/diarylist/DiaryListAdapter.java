/*
 * Backs the diary list. showFolder loads one folder's entries into an in-memory list, sorts them
 * and refreshes the rows, and onBindViewHolder shows each entry with a file or folder icon and its
 * name. recycleDiary moves an entry out of the tree into the recycle bin, records it in the
 * database, rewrites the recycle-bin json and drops its row. The list is the only state:
 * showFolder replaces it whole, and each successful recycle shrinks it by one.
 */
package com.garnorio.gracediary.diarylist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnorio.gracediary.GdApplication;
import com.garnorio.gracediary.R;
import com.garnorio.gracediary.databases.RecycledDiary;
import com.garnorio.gracediary.util.CommonStrings;
import com.garnorio.gracediary.util.FileUtils;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 日記列表 RecyclerView 的 Adapter，文件夾在前，再按名字排序
 */
public class DiaryListAdapter extends RecyclerView.Adapter<DiaryListAdapter.DiaryHolder> {

    private Context mContext;

    private List<File> mDiaryList = new ArrayList<>();

    /**
     * Both icons are made once in the constructor and shared by every row.
     */
    private IconicsDrawable mFileDrawable;

    private IconicsDrawable mFolderDrawable;

    public DiaryListAdapter(Context context) {
        this.mContext = context;

        mFileDrawable = new IconicsDrawable(mContext, FontAwesome.Icon.faw_file_text_o)
                .sizeDp(24)
                .color(ContextCompat.getColor(context, R.color.diaryImgColor));

        mFolderDrawable = new IconicsDrawable(mContext, FontAwesome.Icon.faw_folder_o)
                .sizeDp(24)
                .color(ContextCompat.getColor(context, R.color.diaryImgColor));
    }

    public void showFolder(File folder) {
        mDiaryList.clear();
        // listFiles gives null when the folder does not exist or cannot be read, and that leaves
        // the list empty.
        File[] files = folder.listFiles();
        if (files != null) {
            Collections.addAll(mDiaryList, files);
        }
        Collections.sort(mDiaryList, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                // Folders come before files, then names follow String order, which is
                // case-sensitive. For example, b.md, folder c, folder a and B.md sort as a, c,
                // B.md, b.md.
                if (lhs.isFile() != rhs.isFile()) {
                    return lhs.isFile() ? 1 : -1;
                }
                return lhs.getName().compareTo(rhs.getName());
            }
        });
        notifyDataSetChanged();
    }

    public File getDiary(int position) {
        return mDiaryList.get(position);
    }

    /**
     * 移到回收站：記下原路徑，以回收站里沒有的名字移進去，存入數據庫並導出 json
     */
    public void recycleDiary(File diary) {
        RecycledDiary recycledDiary = new RecycledDiary();
        // Must come before the move: it reads whether the diary is a file.
        recycledDiary.setOriginFile(diary);
        File recycledFile = new File(CommonStrings.APP_RECYCLED_PATH, diary.getName());
        // Finds a free name: if note.md is taken it tries note.md(1), then note.md(2), and so on.
        for (int i = 1; recycledFile.exists(); i++) {
            recycledFile = new File(CommonStrings.APP_RECYCLED_PATH, diary.getName() + "(" + i + ")");
        }
        // If the move fails, nothing is saved or exported and the row stays.
        if (diary.renameTo(recycledFile)) {
            recycledDiary.setRecycledFile(recycledFile);
            recycledDiary.save();
            FileUtils.exportRecycledDiary(((GdApplication) mContext.getApplicationContext()).mGson);
            // indexOf matches by path, so the old File still finds its row after the move.
            int index = mDiaryList.indexOf(diary);
            mDiaryList.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public DiaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.diary_item_layout, parent, false);
        return new DiaryHolder(contentView);
    }

    @Override
    public void onBindViewHolder(DiaryHolder holder, int position) {
        File diary = mDiaryList.get(position);
        // isFile is asked at bind time, so an entry that no longer exists shows the folder icon.
        holder.mIvItemPic.setImageDrawable(diary.isFile() ? mFileDrawable : mFolderDrawable);
        holder.mTvItemTitle.setText(diary.getName());
    }

    @Override
    public int getItemCount() {
        return mDiaryList.size();
    }

    public static class DiaryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_pic)
        ImageView mIvItemPic;
        @BindView(R.id.tv_item_title)
        TextView mTvItemTitle;

        public DiaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
