package com.andrognito.pinlockview;

/**
 * Stand-in for com.andrognito.pinlockview's PinLockListener, which no registry serves (see
 * PinLockView).
 */
public interface PinLockListener {

    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
