/*
 * Holds a status until build, which copies it into a new AnalyticsV2InstallEvent. A later
 * setStatus call doesn't alter an event already built, and with no setStatus call the status stays
 * null.
 */
package com.ixnotec.balerion.events.analyticsV2;

/**
 * Builds an AnalyticsV2InstallEvent.
 */
public class AnalyticsV2InstallEventBuilder {
    private AnalyticsV2InstallEvent$StatusType _status;

    public AnalyticsV2InstallEventBuilder setStatus(AnalyticsV2InstallEvent$StatusType status) {
        _status = status;
        return this;
    }

    public AnalyticsV2InstallEvent build() {
        return new AnalyticsV2InstallEvent(_status);
    }
}
