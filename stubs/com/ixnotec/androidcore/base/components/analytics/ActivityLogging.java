package com.ixnotec.androidcore.base.components.analytics;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the maker's activity-logging component. There is no log server here: an upload
 * is a line of the device log. The inactivity timeout runs on the main looper.
 */
public class ActivityLogging implements IActivityLogging {
    private final Handler _handler = new Handler(Looper.getMainLooper());
    private Runnable _timeout;

    @Override
    public void forceUpload() {
        Log.i("ActivityLogging", "upload");
    }

    @Override
    public void setInactivityTimeout(long millis, InactivityCallback callback) {
        stopInactivityTimeout();
        _timeout = callback::timeout;
        _handler.postDelayed(_timeout, millis);
    }

    @Override
    public void stopInactivityTimeout() {
        if (_timeout != null) {
            _handler.removeCallbacks(_timeout);
            _timeout = null;
        }
    }
}
