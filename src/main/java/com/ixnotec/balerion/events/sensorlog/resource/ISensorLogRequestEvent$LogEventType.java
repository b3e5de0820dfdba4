package com.ixnotec.balerion.events.sensorlog.resource;

/**
 * What a sensor-log record marks.
 */
public enum ISensorLogRequestEvent$LogEventType {
    startOfSession
}
