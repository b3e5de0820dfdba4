package com.ixnotec.balerion.events.analytics;

/**
 * Marks the time of a moment analytics measures from.
 */
public interface IAnalyticsSetTimeEvent {
    enum Type {
        DIALOG_FINISHED,
        CCL_TIMEOUT
    }

    Type getType();

    long getTime();
}
