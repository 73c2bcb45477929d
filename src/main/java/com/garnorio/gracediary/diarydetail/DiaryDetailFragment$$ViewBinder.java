/*
 * Binds five views from the inflated layout into the fragment's package-visible fields, and later
 * clears them. bind returns an InnerUnbinder whose constructor looks up each view by id with
 * findRequiredViewAsType. The field name passed as text is used in that lookup's failure message.
 * unbind nulls the same five fields and drops its target, so the binder holds nothing once the
 * fragment's view is gone.
 */
package com.garnorio.gracediary.diarydetail;

import android.support.v4.widget.NestedScrollView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnorio.gracediary.R;

public class DiaryDetailFragment$$ViewBinder<T extends com.garnorio.gracediary.diarydetail.DiaryDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.garnorio.gracediary.diarydetail.DiaryDetailFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
      target.mEditText = finder.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
      target.mNestedScrollViewWeb = finder.findRequiredViewAsType(source, R.id.nested_scroll_view_web, "field 'mNestedScrollViewWeb'", NestedScrollView.class);
      target.mNestedScrollViewEdit = finder.findRequiredViewAsType(source, R.id.nested_scroll_view_edit, "field 'mNestedScrollViewEdit'", NestedScrollView.class);
      target.mSymbolView = finder.findRequiredViewAsType(source, R.id.symbol_view, "field 'mSymbolView'", HorizontalScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call is rejected instead of being
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWebView = null;
      target.mEditText = null;
      target.mNestedScrollViewWeb = null;
      target.mNestedScrollViewEdit = null;
      target.mSymbolView = null;

      // Dropping the target is what makes a repeated unbind fail the check above.
      this.target = null;
    }
  }
}
