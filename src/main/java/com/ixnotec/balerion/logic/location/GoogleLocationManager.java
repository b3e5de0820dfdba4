/*
 * Answers whether location services are switched on, asking the system LocationManager through the
 * context it was built with.
 */
package com.ixnotec.balerion.logic.location;

import android.content.Context;

/**
 * The device's location services.
 */
public class GoogleLocationManager {
    private final Context _context;

    public GoogleLocationManager(Context context) {
        _context = context;
    }

    public boolean isLocationServiceEnabled() {
        android.location.LocationManager locationManager = _context.getSystemService(android.location.LocationManager.class);
        // A missing system service counts as disabled.
        return locationManager != null && locationManager.isLocationEnabled();
    }
}
