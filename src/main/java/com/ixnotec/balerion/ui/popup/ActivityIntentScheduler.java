package com.ixnotec.balerion.ui.popup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the screens that are to open when the user is not in a dialog, and opens them when the
 * dialog is over.
 */
public final class ActivityIntentScheduler {
    private static final List<Runnable> _pending = new ArrayList<>();

    private ActivityIntentScheduler() {
    }

    public static void runPending() {
        List<Runnable> starts;
        synchronized (ActivityIntentScheduler.class) {
            starts = new ArrayList<>(_pending);
            _pending.clear();
        }
        for (Runnable start : starts) {
            start.run();
        }
    }
}
