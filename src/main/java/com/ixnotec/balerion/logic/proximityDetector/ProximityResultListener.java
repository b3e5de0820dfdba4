package com.ixnotec.balerion.logic.proximityDetector;

/**
 * Told the result of a proximity check.
 */
public interface ProximityResultListener {
    void onResult(IProximityDetectorManager.Mode mode);
}
