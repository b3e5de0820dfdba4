package com.ixnotec.balerion.ui.activities.popup;

import android.content.Context;
import android.widget.Toast;

/**
 * Keeps a toast up for a given time, longer than a toast lasts, by showing it again and again.
 */
class AutoDialToastHandler {
    /** Within a long toast's time, so that the toast does not go away between two shows. */
    static final long RESHOW_INTERVAL_MS = 3000;

    void show(Context context, String text, long millis) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        new AutoDialToastTimer(this, millis, RESHOW_INTERVAL_MS, toast).start();
    }
}
