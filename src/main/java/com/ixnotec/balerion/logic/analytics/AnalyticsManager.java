package com.ixnotec.balerion.logic.analytics;

/**
 * Collects the application's analytics.
 */
public class AnalyticsManager {
    private long _lastCclActivity;

    /** The user did something in the conversation's logging session. */
    public void onCclActivity() {
        _lastCclActivity = System.currentTimeMillis();
    }
}
