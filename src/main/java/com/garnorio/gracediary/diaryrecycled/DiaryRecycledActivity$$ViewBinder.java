/*
 * Sets and clears the recycle-bin activity's RecyclerView field. bind does the lookup at once, and
 * the returned unbinder keeps the activity until unbind is called.
 */
package com.garnorio.gracediary.diaryrecycled;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnorio.gracediary.R;

/**
 * Binds the recycle bin's RecyclerView by id.
 */
public class DiaryRecycledActivity$$ViewBinder<T extends DiaryRecycledActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiaryRecycledActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails at once if the content view has no RecyclerView with this id.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, since the first one dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
