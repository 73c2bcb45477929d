/*
 * Fills a DiaryHolder's icon and title fields from its row view and later clears them. bind
 * creates an unbinder that does the lookups at once and holds the holder until unbind.
 */
package com.garnorio.gracediary.diarylist;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnorio.gracediary.R;

/**
 * Binds the two DiaryHolder views by id.
 */
public class DiaryListAdapter$DiaryHolder$$ViewBinder<T extends DiaryListAdapter.DiaryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiaryListAdapter.DiaryHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // These are required lookups, so a missing id or a view of another type fails here rather
      // than later when a row is drawn.
      target.mIvItemPic = finder.findRequiredViewAsType(source, R.id.iv_item_pic, "field 'mIvItemPic'", ImageView.class);
      target.mTvItemTitle = finder.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, since the first one dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvItemPic = null;
      target.mTvItemTitle = null;

      this.target = null;
    }
  }
}
