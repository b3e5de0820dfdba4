/*
 * Holds the context it is built with and offers no behaviour of its own.
 */
package com.ixnotec.balerion.logic.location;

import android.content.Context;

/**
 * The device's location.
 */
public class LocationManager {
    private final Context _context;

    public LocationManager(Context context) {
        _context = context;
    }
}
