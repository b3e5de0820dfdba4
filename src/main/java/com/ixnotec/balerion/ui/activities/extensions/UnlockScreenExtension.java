package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

import com.ixnotec.balerion.events.wakelock.IWakeLockRequestEvent;
import com.ixnotec.balerion.logic.screenstatus.ScreenStatusManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.util.EventBus;

import dagger.Lazy;

/**
 * Lets the main screen show over the lock screen while the user talks to it, and keeps the screen
 * on while it holds the screen lock. It takes the wake-lock requests: a WAKEUP turns the screen
 * on, a PROXIMITY turns it off while something is near it until the screen lock is given up.
 */
public class UnlockScreenExtension extends ActivityExtension {
    static final String WAKEUP_TAG = "balerion:wakeup";
    static final String PROXIMITY_TAG = "balerion:proximity";
    /** How long a wake-up holds the screen on by itself. */
    static final long WAKEUP_MILLIS = 10000L;

    Lazy<ScreenStatusManager> _screenStatusManager;
    private PowerManager.WakeLock _proximityWakeLock;

    public UnlockScreenExtension(Activity parent) {
        super("UnlockScreenExtension", parent);
    }

    @Override
    protected void onCreate() {
        EventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        giveupScreenLock();
    }

    public void setLockScreenToBeBypassed(boolean bypassed) {
        parent().setShowWhenLocked(bypassed);
    }

    /** The screen stays on. */
    public void acquireScreenLock() {
        parent().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** The screen may go off again. */
    public void giveupScreenLock() {
        parent().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (_proximityWakeLock != null) {
            _proximityWakeLock.release();
            _proximityWakeLock = null;
        }
    }

    public void onEvent(IWakeLockRequestEvent request) {
        PowerManager power = (PowerManager) parent().getSystemService(Context.POWER_SERVICE);
        if (request.getType() == IWakeLockRequestEvent.WakelockType.WAKEUP) {
            power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, WAKEUP_TAG).acquire(WAKEUP_MILLIS);
        } else if (_proximityWakeLock == null) {
            _proximityWakeLock = power.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, PROXIMITY_TAG);
            _proximityWakeLock.acquire();
        }
    }
}
