package com.ixnotec.balerion.logic.alarm;

import android.content.Context;

/**
 * The application's alarms, kept over Android's AlarmManager.
 */
public class AlarmManager {
    private final Context _context;

    public AlarmManager(Context context) {
        _context = context;
    }
}
