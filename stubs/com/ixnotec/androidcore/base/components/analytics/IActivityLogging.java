package com.ixnotec.androidcore.base.components.analytics;

/**
 * Stand-in for the maker's activity-logging component: it keeps the app's activity log and
 * uploads it on request.
 */
public interface IActivityLogging {
    /** Sends what has been logged so far at once. */
    void forceUpload();

    /** Told when no activity has been logged for the timeout given. */
    interface InactivityCallback {
        void timeout();
    }

    void setInactivityTimeout(long millis, InactivityCallback callback);

    void stopInactivityTimeout();
}
