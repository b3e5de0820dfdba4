/*
 * Reports the screen orientation by reading the context's current resource configuration on each
 * call.
 */
package com.ixnotec.balerion.logic.orientation;

import android.content.Context;
import android.content.res.Configuration;

/**
 * How the screen is turned now.
 */
public class OrientationState {
    private final Context _context;

    public OrientationState(Context context) {
        _context = context;
    }

    public boolean isPortrait() {
        // Anything but landscape, undefined orientation included, counts as portrait.
        return _context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
