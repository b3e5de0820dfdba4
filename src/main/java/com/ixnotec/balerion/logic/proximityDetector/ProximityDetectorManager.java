package com.ixnotec.balerion.logic.proximityDetector;

import android.content.Context;

/**
 * The proximity detector over the device's proximity sensor.
 */
public class ProximityDetectorManager implements IProximityDetectorManager {
    private final Context _context;

    public ProximityDetectorManager(Context context) {
        _context = context;
    }
}
