/*
 * Feeds the recycle bin list. The constructor loads every RecycledDiary row from the database,
 * passes the list to FileUtils.importRecycledDiary and sorts it with folders first, then by name.
 * Each row shows a file or folder icon, the original name and path, and the recycled file's
 * last-modified time as the delete date. Permanent delete, restore and empty-all change both disk
 * and database, then update mDiaryList and notify the RecyclerView so positions stay in step.
 */
package com.garnorio.gracediary.diaryrecycled;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnorio.gracediary.R;
import com.garnorio.gracediary.databases.RecycledDiary;
import com.garnorio.gracediary.event.RecycledDiaryRestoreEvent;
import com.garnorio.gracediary.util.FileUtils;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 日記列表主界面回收站 RecyclerView 的 Adapter
 */
public class DiaryRecycledAdapter extends RecyclerView.Adapter<DiaryRecycledAdapter.DiaryHolder> {

    private Context mContext;

    private List<RecycledDiary> mDiaryList;

    /**
     * Built once in the constructor and shared by every row, 24dp in the diary image colour;
     * mFolderDrawable is made the same way.
     */
    private IconicsDrawable mFileDrawable;

    private IconicsDrawable mFolderDrawable;

    public DiaryRecycledAdapter(Context context) {
        this.mContext = context;

        mDiaryList = SQLite.select().from(RecycledDiary.class).queryList();
        // Runs before the sort, so the list is ordered in whatever state importRecycledDiary
        // leaves it.
        FileUtils.importRecycledDiary(mContext, mDiaryList);
        Collections.sort(mDiaryList, new DefaultRecycledDiaryComparator());

        mFileDrawable = new IconicsDrawable(mContext, FontAwesome.Icon.faw_file_text_o)
                .sizeDp(24)
                .color(ContextCompat.getColor(context, R.color.diaryImgColor));

        mFolderDrawable = new IconicsDrawable(mContext, FontAwesome.Icon.faw_folder_o)
                .sizeDp(24)
                .color(ContextCompat.getColor(context, R.color.diaryImgColor));
    }

    @Override
    public DiaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.recycled_diary_item_layout, parent, false);
        return new DiaryHolder(contentView);
    }

    @Override
    public void onBindViewHolder(DiaryHolder holder, int position) {
        RecycledDiary diary = mDiaryList.get(position);
        // Kept on the holder so callers can get the bound diary back through getRecycledDiary.
        holder.mRecycledDiary = diary;

        if (diary.isFile()) {
            holder.mIvItemPic.setImageDrawable(mFileDrawable);
        } else {
            holder.mIvItemPic.setImageDrawable(mFolderDrawable);
        }
        holder.mTvItemTitle.setText(diary.getOriginName());
        holder.mTvItemPath.setText(String.format(mContext.getString(R.string.origin_path), diary.getOriginPath()));
        // The delete date is the recycled file's last-modified time with weekday, date, year and
        // time; File.lastModified gives 0 for a missing file, which formats as the epoch.
        holder.mTvItemDate.setText(String.format(mContext.getString(R.string.delete_date),
                DateUtils.formatDateTime(mContext, diary.getRecycledFile().lastModified(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                                | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE)));
    }

    @Override
    public int getItemCount() {
        return mDiaryList.size();
    }

    /**
     * 永久刪除日記（徹底刪除所有痕跡）
     *
     * @param recycledDiary 日記回收信息
     * @return If deleting succeed, <code>true</code>
     */
    public boolean deleteRecycledDiary(RecycledDiary recycledDiary) {
        // The database row and list entry are removed only once the file is gone, so a failed
        // delete leaves the item visible.
        boolean result = FileUtils.deleteFile(recycledDiary.getRecycledFile());
        if (result) {
            removeRecycledDiary(recycledDiary);
        }
        return result;
    }

    /**
     * 還原日記
     *
     * @param recycledDiary 日記回收信息
     * @return If restoring succeed, <code>true</code>
     */
    public boolean restoreRecycledDiary(final RecycledDiary recycledDiary) {
        File recycledFile = recycledDiary.getRecycledFile();
        File originFile = recycledDiary.getOriginFile();

        if (recycledFile.exists()) {
            // Restore is refused when an item of the same kind (file or folder) already sits at
            // the original path; an item of the other kind there does not block it.
            if (originFile.exists() && originFile.isFile() == recycledFile.isFile()) {
                Toast.makeText(mContext, R.string.diary_exist, Toast.LENGTH_LONG).show();
            } else {
                File parentDir = new File(FileUtils.getParentPath(recycledDiary.getOriginPath()));
                File subFile = new File(FileUtils.getSubPathRelativeToRoot(recycledDiary.getOriginPath()));
                // Read before mkdirs runs, so it reflects the disk as it was before restoring; the
                // value travels with the restore event.
                boolean parentDirIsChild = subFile.exists();
                // 確保父文件夾都存在
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                // renameTo moves the item back; if it fails, the entry stays and false is
                // returned, while any parent folders made above remain.
                boolean result = recycledFile.renameTo(originFile);
                if (result) {
                    removeRecycledDiary(recycledDiary);

                    // Posted only after the row is removed, so subscribers receive the restored
                    // path once the list no longer shows it.
                    EventBus.getDefault().post(new RecycledDiaryRestoreEvent(
                            recycledDiary.getOriginPath(), parentDirIsChild));
                    return true;
                }
            }
        }

        // Reached when the recycled file is missing, the original path is occupied, or the rename
        // fails.
        return false;
    }

    public void emptyAllRecycledDairy() {
        // Delete results are not checked: each database row is removed and the list cleared even
        // if a file was not deleted.
        for (RecycledDiary recycledDiary : mDiaryList) {
            FileUtils.deleteFile(recycledDiary.getRecycledFile());
            recycledDiary.delete();
        }
        mDiaryList.clear();
        notifyDataSetChanged();
    }

    private void removeRecycledDiary(RecycledDiary recycledDiary) {
        // indexOf matches by RecycledDiary.equals; an entry not found is left untouched, including
        // its database row.
        int index = mDiaryList.indexOf(recycledDiary);
        if (index != -1) {
            recycledDiary.delete();
            mDiaryList.remove(index);
            // Notified after removal from the list so the adapter's count and the removed position
            // agree.
            notifyItemRemoved(index);
        }
    }

    /**
     * Orders folders before files and, within each group, by original name using case-sensitive
     * String.compareTo, so "B" sorts before "a". Example: folder "z" and file "a" put the folder
     * first.
     */
    private static class DefaultRecycledDiaryComparator implements Comparator<RecycledDiary> {
        @Override
        public int compare(RecycledDiary lhs, RecycledDiary rhs) {
            if (!lhs.isFile()) {
                if (!rhs.isFile()) {
                    // 如果兩個都是文件夾，依據名字排序
                    return lhs.getOriginName().compareTo(rhs.getOriginName());
                } else {
                    return -1;
                }
            } else {
                if (!rhs.isFile()) { // B是文件夾 A是文件 B就比較前
                    return 1;
                } else {
                    return lhs.getOriginName().compareTo(rhs.getOriginName());
                }
            }
        }
    }

    /**
     * Holds one row's views, bound in the constructor, plus the diary last bound to it by
     * onBindViewHolder.
     */
    public static class DiaryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_pic)
        ImageView mIvItemPic;
        @BindView(R.id.tv_item_title)
        TextView mTvItemTitle;
        @BindView(R.id.tv_item_path)
        TextView mTvItemPath;
        @BindView(R.id.tv_item_date)
        TextView mTvItemDate;

        private RecycledDiary mRecycledDiary;

        public DiaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public RecycledDiary getRecycledDiary() {
            return mRecycledDiary;
        }
    }

}
