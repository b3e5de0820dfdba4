package com.ixnotec.balerion.events.analytics;

/**
 * The kind of an analytics event.
 */
public enum IAnalyticsEvent$LoggingType {
    DEFAULT,
    EVENT
}
