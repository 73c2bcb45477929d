/*
 * Carries one flag, set at construction and read back through isOpen.
 */
package com.garnorio.gracediary.event;

public class ChangePinLockEvent {

    private boolean mOpen;

    public ChangePinLockEvent(boolean open) {
        mOpen = open;
    }

    public boolean isOpen() {
        return mOpen;
    }
}
