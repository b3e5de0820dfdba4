package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;
import android.view.WindowManager;

import com.ixnotec.balerion.logic.screenstatus.ScreenStatusManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.Lazy;

/**
 * Lets the main screen show over the lock screen while the user talks to it, and keeps the screen
 * on while it holds the screen lock.
 */
public class UnlockScreenExtension extends ActivityExtension {
    Lazy<ScreenStatusManager> _screenStatusManager;

    public UnlockScreenExtension(Activity parent) {
        super("UnlockScreenExtension", parent);
    }

    public void setLockScreenToBeBypassed(boolean bypassed) {
        parent().setShowWhenLocked(bypassed);
    }

    /** The screen may go off again. */
    public void giveupScreenLock() {
        parent().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
