/*
 * Binds the splash screen's PIN indicator dots, PIN pad, animated container and logo onto a
 * DiarySplashActivity, and clears them again. The constructor looks each view up by id and type
 * and fails on any missing one. unbind nulls all four fields and the stored target, so calling it
 * twice throws IllegalStateException.
 */
package com.garnorio.gracediary.diarysplash;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.garnorio.gracediary.R;

public class DiarySplashActivity$$ViewBinder<T extends DiarySplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiarySplashActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mIndicatorDots = finder.findRequiredViewAsType(source, R.id.indicator_dots, "field 'mIndicatorDots'", IndicatorDots.class);
      target.mPinLockView = finder.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'mPinLockView'", PinLockView.class);
      // Must be a LinearLayout, as the field type demands; the activity animates its children in
      // order.
      target.mContainer = finder.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
      target.mImgLogo = finder.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIndicatorDots = null;
      target.mPinLockView = null;
      target.mContainer = null;
      target.mImgLogo = null;

      this.target = null;
    }
  }
}
