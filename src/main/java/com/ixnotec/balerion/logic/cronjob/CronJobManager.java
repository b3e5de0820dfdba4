package com.ixnotec.balerion.logic.cronjob;

import android.content.Context;

/**
 * The app's jobs run at set times.
 */
public class CronJobManager {
    private final Context _context;

    public CronJobManager(Context context) {
        _context = context;
    }
}
