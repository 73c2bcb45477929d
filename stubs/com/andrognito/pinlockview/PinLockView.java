package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for com.andrognito.pinlockview's PinLockView, which no registry serves: a pad made in
 * code, the digits 0-9 and a delete key (each button tagged with its label), for a 4-digit PIN.
 * When the fourth digit is in, onComplete gets the PIN and the pad clears for the next try.
 */
public class PinLockView extends LinearLayout {

    static final int PIN_LENGTH = 4;

    static final String DELETE = "DEL";

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    private String mPin = "";

    private PinLockListener mPinLockListener;

    private IndicatorDots mIndicatorDots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            final Button key = new Button(context);
            key.setText(KEYS[i]);
            key.setTag(KEYS[i]);
            key.setVisibility(KEYS[i].isEmpty() ? INVISIBLE : VISIBLE);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey((String) v.getTag());
                }
            });
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        mPinLockListener = pinLockListener;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        mIndicatorDots = indicatorDots;
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            if (mPin.isEmpty()) {
                return;
            }
            mPin = mPin.substring(0, mPin.length() - 1);
        } else {
            mPin += key;
        }
        mIndicatorDots.updateDots(mPin.length());
        if (mPin.length() == PIN_LENGTH) {
            String pin = mPin;
            mPin = "";
            mIndicatorDots.updateDots(0);
            mPinLockListener.onComplete(pin);
        } else if (mPin.isEmpty()) {
            mPinLockListener.onEmpty();
        } else {
            mPinLockListener.onPinChange(mPin.length(), mPin);
        }
    }
}
