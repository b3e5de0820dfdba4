package com.ixnotec.balerion.events.analytics;

/**
 * What an analytics record is about: something that happened, a setting the user changed, or the
 * user's answer to a request for feedback.
 */
public enum IAnalyticsEvent$LoggingType {
    APP_FEEDBACK_REQUEST,
    DEFAULT,
    EVENT,
    FEEDBACK_PROMPT,
    SETTING,
    USER_ACTION
}
