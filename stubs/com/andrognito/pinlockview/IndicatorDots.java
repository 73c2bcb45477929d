package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for com.andrognito.pinlockview's IndicatorDots, which no registry serves: one filled dot
 * for each digit entered, an empty one for each still missing.
 */
public class IndicatorDots extends TextView {

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateDots(0);
    }

    void updateDots(int pinLength) {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PinLockView.PIN_LENGTH; i++) {
            dots.append(i < pinLength ? '\u25CF' : '\u25CB');
        }
        setText(dots);
    }
}
