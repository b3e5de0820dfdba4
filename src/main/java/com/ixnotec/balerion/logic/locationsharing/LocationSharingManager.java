package com.ixnotec.balerion.logic.locationsharing;

import android.content.Context;

/**
 * Location sharing with other users.
 */
public class LocationSharingManager {
    private final Context _context;

    public LocationSharingManager(Context context) {
        _context = context;
    }
}
