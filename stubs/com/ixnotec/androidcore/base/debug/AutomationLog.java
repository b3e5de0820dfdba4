package com.ixnotec.androidcore.base.debug;

import android.util.Log;

/**
 * Stand-in for the maker's automation log, which test automation reads: each event is a line of
 * the device log under the tag AutomationLog.
 */
public final class AutomationLog {
    public static final String TAG = "AutomationLog";

    private AutomationLog() {
    }

    public static void event(int id) {
        Log.i(TAG, "event " + id);
    }
}
