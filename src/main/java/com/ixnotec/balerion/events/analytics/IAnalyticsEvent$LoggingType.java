package com.ixnotec.balerion.events.analytics;

/**
 * What an analytics record is about: something that happened, or a setting the user changed.
 */
public enum IAnalyticsEvent$LoggingType {
    DEFAULT,
    EVENT,
    SETTING,
    USER_ACTION
}
