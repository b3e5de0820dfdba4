package com.ixnotec.balerion.events.wakelock;

/**
 * Asks for the screen to be held by a wake lock: woken up (WAKEUP), or turned off while something
 * is near it, such as the user's ear (PROXIMITY).
 */
public interface IWakeLockRequestEvent {
    enum WakelockType {
        WAKEUP,
        PROXIMITY
    }

    WakelockType getType();
}
