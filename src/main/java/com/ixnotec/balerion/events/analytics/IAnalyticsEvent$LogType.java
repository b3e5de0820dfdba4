package com.ixnotec.balerion.events.analytics;

/**
 * The analytics log a record with attributes goes to.
 */
public enum IAnalyticsEvent$LogType {
    USER_FEEDBACK
}
