/*
 * Shows the splash screen in sticky immersive mode and, the first time the window gains focus,
 * animates the logo and the container's children in. When the app lock preference is on and a PIN
 * is stored, the PIN pad is shown and the main screen opens only after the correct PIN. Otherwise
 * the pad is hidden and the main screen opens shortly after the last child's animation ends. Back
 * presses are ignored on this screen.
 */
package com.garnorio.gracediary.diarysplash;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.garnorio.gracediary.R;
import com.garnorio.gracediary.diarymain.DiaryMainActivity;
import com.garnorio.gracediary.util.ActivityUtils;
import com.garnorio.gracediary.util.SharedPreferencesHelper;
import com.garnorio.gracediary.util.SystemUiHelper;

/**
 * 开屏界面
 */
public class DiarySplashActivity extends AppCompatActivity {

    /**
     * Delays and durations below are milliseconds passed to the view property animators.
     */
    private static final int STARTUP_DELAY = 300;

    private static final int STARTUP_LONG_DELAY = 500;

    private static final int ANIM_ITEM_DURATION = 500;

    private static final int ANIM_ITEM_LONG_DURATION = 800;

    private static final int ITEM_DELAY = 300;

    /**
     * Set at the start of animate so later focus gains do not replay the animation.
     */
    private boolean animationStarted = false;

    @BindView(R.id.indicator_dots)
    IndicatorDots mIndicatorDots;
    @BindView(R.id.pin_lock_view)
    PinLockView mPinLockView;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;

    /**
     * Counts wrong PIN entries for this activity instance and is never reset, so from the fourth
     * miss on the longer message shows.
     */
    private int mErrorCount;

    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            // A correct PIN opens the main screen and finishes the splash so it leaves the back
            // stack.
            if (SharedPreferencesHelper.getPinLockPass(DiarySplashActivity.this).equals(pin)) {
                ActivityUtils.openActivity(DiarySplashActivity.this, DiaryMainActivity.class);
                finish();
            } else {
                mErrorCount++;
                if (mErrorCount > 3) {
                    Toast.makeText(DiarySplashActivity.this, R.string.pin_lock_pass_error2, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(DiarySplashActivity.this, R.string.pin_lock_pass_error, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        new SystemUiHelper(this, 3, SystemUiHelper.FLAG_IMMERSIVE_STICKY).show();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_splash);
        ButterKnife.bind(this);

        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setPinLockListener(mPinLockListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Waits for window focus, by which time the views are laid out; the flag limits this to
        // the first gain.
        if (hasFocus && !animationStarted) {
            animate();
        }

        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Left empty so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
    }

    private void animate() {
        animationStarted = true;

        // Defaults to false when the preference has never been stored.
        boolean isAppLockOpened = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.key_app_lock), false);

        // 沒有密碼但是開啟了應用鎖功能，默認關閉應用鎖功能
        if (isAppLockOpened && TextUtils.isEmpty(SharedPreferencesHelper.getPinLockPass(this))) {
            SharedPreferencesHelper.turnOffPinLock(this);
            isAppLockOpened = false;
        }

        // translationY is in pixels: the logo rises 50px, or 300px when the PIN pad is shown.
        int logoY = -50;
        if (isAppLockOpened) {
            logoY = -300;
            mIndicatorDots.setVisibility(View.VISIBLE);
            mPinLockView.setVisibility(View.VISIBLE);
        } else {
            mIndicatorDots.setVisibility(View.GONE);
            mPinLockView.setVisibility(View.GONE);
        }
        // logo
        ViewCompat.animate(mImgLogo)
                .translationY(logoY)
                .setStartDelay(STARTUP_DELAY)
                .setDuration(ANIM_ITEM_LONG_DURATION)
                .setInterpolator(new DecelerateInterpolator(1.2f))
                .start();

        int i;
        // Every child but the last fades in and slides down 50px, with child i starting after 500
        // + 300*i ms, for example 500, 800, 1100.
        for (i = 0; i < mContainer.getChildCount() - 1; i++) {
            View v = mContainer.getChildAt(i);
            ViewPropertyAnimatorCompat viewAnimator = ViewCompat.animate(v)
                    .translationY(50)
                    .alpha(1)
                    .setStartDelay((ITEM_DELAY * i) + STARTUP_LONG_DELAY)
                    .setDuration(ANIM_ITEM_DURATION);
            viewAnimator.setInterpolator(new DecelerateInterpolator()).start();
        }
        // 這里是處理最后一個控件
        View v = mContainer.getChildAt(i);
        ViewPropertyAnimatorCompat viewAnimator = ViewCompat.animate(v)
                .translationY(50)
                .alpha(1)
                .setStartDelay((ITEM_DELAY * i) + STARTUP_LONG_DELAY)
                .setDuration(ANIM_ITEM_DURATION);
        viewAnimator.setInterpolator(new DecelerateInterpolator()).start();
        // 如果沒有應用鎖則關閉，打開主界面
        if (!isAppLockOpened) {
            // Hooked to the last child only, as its end means every item animation has finished.
            viewAnimator.setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    // Waits another 500ms, then opens the main screen and finishes the splash.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityUtils.openActivity(DiarySplashActivity.this, DiaryMainActivity.class);
                            finish();
                        }
                    }, 500);

                }

                @Override
                public void onAnimationCancel(View view) {

                }
            });
        }
    }
}
