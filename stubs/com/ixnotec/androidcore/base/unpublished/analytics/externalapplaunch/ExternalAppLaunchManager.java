package com.ixnotec.androidcore.base.unpublished.analytics.externalapplaunch;

import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the maker's analytics of the other apps the app starts: each launch is a line of
 * the device log.
 */
public final class ExternalAppLaunchManager {
    private static final ExternalAppLaunchManager INSTANCE = new ExternalAppLaunchManager();

    private ExternalAppLaunchManager() {
    }

    public static ExternalAppLaunchManager getInstance() {
        return INSTANCE;
    }

    /** Logs the launch of the intent; the label says what started it, or is null. */
    public void sendLog(Intent intent, String label) {
        Log.i("ExternalAppLaunch", intent.getAction() + " " + intent.getData() + (label == null ? "" : " " + label));
    }
}
