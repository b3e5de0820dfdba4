package com.ixnotec.balerion.events.analyticsV2;

import java.util.List;

/**
 * An analytics event of the second kind on the EventBus: its name and key/value parameters.
 */
public interface IAnalyticsV2Event {
    IAnalyticsV2Event$EventNameType getEventName();

    /** Keys and values in turn: key, value, key, value, … */
    List<String> getParameters();
}
