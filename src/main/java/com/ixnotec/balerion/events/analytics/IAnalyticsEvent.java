package com.ixnotec.balerion.events.analytics;

import java.util.List;

/**
 * An analytics event on the EventBus: a name, its kind and key/value parameters.
 */
public interface IAnalyticsEvent {
    String getName();

    IAnalyticsEvent$LoggingType getLoggingType();

    /** Keys and values in turn: key, value, key, value, … */
    List<String> getParameters();
}
