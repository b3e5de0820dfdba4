package com.ixnotec.balerion.events.analyticsV2;

/**
 * Reports how the installation's first screen ended: its sign-in's status, null when the user
 * did not try to sign in.
 */
public class AnalyticsV2InstallEvent {
    private final AnalyticsV2InstallEvent$StatusType _status;

    public AnalyticsV2InstallEvent(AnalyticsV2InstallEvent$StatusType status) {
        _status = status;
    }

    public AnalyticsV2InstallEvent$StatusType getStatus() {
        return _status;
    }
}
