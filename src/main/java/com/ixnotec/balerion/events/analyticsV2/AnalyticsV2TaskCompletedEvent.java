package com.ixnotec.balerion.events.analyticsV2;

/**
 * Measures a task the user carries out: from its start, and by the way it is done.
 */
public class AnalyticsV2TaskCompletedEvent {
    private static long _startTime;
    private static AnalyticsV2TaskCompletedEvent$MethodType _methodType;

    /** The task starts now; the way it will be done is not known yet. */
    public static void markStart() {
        _startTime = System.currentTimeMillis();
        _methodType = null;
    }

    public static void setMethodType(AnalyticsV2TaskCompletedEvent$MethodType methodType) {
        _methodType = methodType;
    }
}
