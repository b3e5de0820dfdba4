package com.ixnotec.balerion.ui.popup;

import android.content.Intent;

import com.ixnotec.balerion.logic.settings.SettingsManager;

/**
 * Holds the screens that are to open when the user is not in a dialog, and opens them when the
 * dialog is over.
 */
public final class ActivityIntentScheduler {
    private static final ActivityIntentSchedulerImpl _scheduler = new ActivityIntentSchedulerImpl();

    private ActivityIntentScheduler() {
    }

    /** Opens the screen now, or once the dialog going on is over. */
    public static void schedule(Intent intent, ActivityIntentSchedulerImpl.Type type, SettingsManager settings) {
        _scheduler.schedule(intent, type, settings);
    }

    public static void runPending() {
        _scheduler.runPending();
    }
}
