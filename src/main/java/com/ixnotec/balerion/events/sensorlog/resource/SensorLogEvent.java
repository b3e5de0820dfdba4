package com.ixnotec.balerion.events.sensorlog.resource;

/**
 * Asks for the device's sensors to be logged; it is its own builder.
 */
public class SensorLogEvent {
    private ISensorLogRequestEvent$LogEventType _eventType;

    public SensorLogEvent setEventType(ISensorLogRequestEvent$LogEventType eventType) {
        _eventType = eventType;
        return this;
    }

    public ISensorLogRequestEvent$LogEventType getEventType() {
        return _eventType;
    }

    public SensorLogEvent build() {
        return this;
    }
}
