package com.ixnotec.balerion.events.analyticsV2;

import java.util.Arrays;
import java.util.List;

/**
 * Builds an analytics event of the second kind; the built event is the builder itself.
 */
public class AnalyticsV2EventBuilder implements IAnalyticsV2Event {
    private IAnalyticsV2Event$EventNameType _eventName;
    private List<String> _parameters;

    public IAnalyticsV2Event build(IAnalyticsV2Event$EventNameType eventName, String[] keyValuePairs) {
        _eventName = eventName;
        _parameters = Arrays.asList(keyValuePairs);
        return this;
    }

    @Override
    public IAnalyticsV2Event$EventNameType getEventName() {
        return _eventName;
    }

    @Override
    public List<String> getParameters() {
        return _parameters;
    }
}
