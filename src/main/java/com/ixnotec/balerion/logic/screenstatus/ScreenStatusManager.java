package com.ixnotec.balerion.logic.screenstatus;

import android.content.Context;

/**
 * The state of the screen and the screen lock.
 */
public class ScreenStatusManager {
    private final Context _context;

    public ScreenStatusManager(Context context) {
        _context = context;
    }
}
