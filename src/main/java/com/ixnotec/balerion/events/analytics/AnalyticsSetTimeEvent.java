package com.ixnotec.balerion.events.analytics;

/**
 * Marks the moment it is built at; it is its own builder.
 */
public class AnalyticsSetTimeEvent implements IAnalyticsSetTimeEvent {
    private Type _type;
    private long _time;

    public AnalyticsSetTimeEvent setType(Type type) {
        _type = type;
        return this;
    }

    public AnalyticsSetTimeEvent build() {
        _time = System.currentTimeMillis();
        return this;
    }

    @Override
    public Type getType() {
        return _type;
    }

    @Override
    public long getTime() {
        return _time;
    }
}
