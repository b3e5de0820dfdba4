/*
 * Keeps a lazily provided TimerManager for its parent activity; no lifecycle hook is overridden,
 * so each forwarded call does nothing.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.logic.timer.TimerManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.Lazy;

/**
 * Gives the screen the user's countdown timers.
 */
public class TimerExtension extends ActivityExtension {
    Lazy<TimerManager> _timerManager;

    public TimerExtension(Activity parent) {
        super("TimerExtension", parent);
    }
}
