/*
 * Cancels the app's alarm through Android's AlarmManager by looking up the broadcast PendingIntent
 * it was set with.
 */
package com.ixnotec.balerion.logic.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The application's alarms, kept over Android's AlarmManager.
 */
public class AlarmManager {
    public static final String ALARM_ACTION = "com.ixnotec.balerion.ALARM";
    private final Context _context;

    public AlarmManager(Context context) {
        _context = context;
    }

    /** Cancels the app's alarm, if one is set. */
    public void cancel() {
        // FLAG_NO_CREATE returns the matching PendingIntent or null, never a new one; it matches
        // only on the same action, package and request code 0.
        PendingIntent alarm = PendingIntent.getBroadcast(_context, 0, new Intent(ALARM_ACTION).setPackage(_context.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (alarm != null) {
            ((android.app.AlarmManager) _context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
            // Cancelling the PendingIntent too means a later lookup returns null.
            alarm.cancel();
        }
    }
}
