/*
 * Collects a name, a logging type and parameters through chained setters. build returns the same
 * object, so a setter called after build still changes the event already handed out.
 */
package com.ixnotec.balerion.events.analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds an analytics event; the built event is the builder itself.
 */
public class AnalyticsEventBuilder implements IAnalyticsEvent {
    private String _name;
    private IAnalyticsEvent$LoggingType _loggingType;
    private final List<String> _parameters = new ArrayList<>();

    public AnalyticsEventBuilder setName(String name) {
        _name = name;
        return this;
    }

    public AnalyticsEventBuilder setLoggingType(IAnalyticsEvent$LoggingType loggingType) {
        _loggingType = loggingType;
        return this;
    }

    /**
     * Appends to the list in array order, so repeated calls add to earlier ones. The length is not
     * checked, so keeping keys and values paired is the caller's job.
     */
    public AnalyticsEventBuilder addParameters(String[] keyValuePairs) {
        _parameters.addAll(Arrays.asList(keyValuePairs));
        return this;
    }

    public IAnalyticsEvent build() {
        return this;
    }

    @Override
    public String getName() {
        return _name;
    }

    @Override
    public IAnalyticsEvent$LoggingType getLoggingType() {
        return _loggingType;
    }

    @Override
    public List<String> getParameters() {
        return _parameters;
    }
}
