package com.ixnotec.balerion.logic.proximityDetector;

/**
 * Tells whether something is close to the screen, such as the user's ear: NEAR, or NORMAL when the
 * screen is clear.
 */
public interface IProximityDetectorManager {
    enum Mode {
        NORMAL,
        NEAR
    }

    /** The mode of the last reading; NORMAL before any. */
    Mode getMode();

    /** Reads the proximity once and tells the listener. */
    void checkProximity(ProximityResultListener listener);
}
