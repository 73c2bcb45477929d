/*
 * Binds the four views of a recycled diary row onto a DiaryHolder and clears them again. bind
 * looks up each view by id in the source and casts it to the given class. unbind nulls the fields
 * and then the target, so a second unbind throws.
 */
package com.garnorio.gracediary.diaryrecycled;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnorio.gracediary.R;

public class DiaryRecycledAdapter$DiaryHolder$$ViewBinder<T extends DiaryRecycledAdapter.DiaryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiaryRecycledAdapter.DiaryHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from source or the view is not of the
      // given class; the quoted field name is only used in that error's message.
      target.mIvItemPic = finder.findRequiredViewAsType(source, R.id.iv_item_pic, "field 'mIvItemPic'", ImageView.class);
      target.mTvItemTitle = finder.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
      target.mTvItemPath = finder.findRequiredViewAsType(source, R.id.tv_item_path, "field 'mTvItemPath'", TextView.class);
      target.mTvItemDate = finder.findRequiredViewAsType(source, R.id.tv_item_date, "field 'mTvItemDate'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvItemPic = null;
      target.mTvItemTitle = null;
      target.mTvItemPath = null;
      target.mTvItemDate = null;

      this.target = null;
    }
  }
}
