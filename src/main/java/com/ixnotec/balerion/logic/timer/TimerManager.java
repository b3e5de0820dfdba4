package com.ixnotec.balerion.logic.timer;

import android.content.Context;

/**
 * The countdown timers the user sets.
 */
public class TimerManager {
    private final Context _context;

    public TimerManager(Context context) {
        _context = context;
    }
}
