package com.ixnotec.balerion.events.analyticsV2;

/**
 * How the sign-in that completes the installation went.
 */
public enum AnalyticsV2InstallEvent$StatusType {
    SUCCESS,
    FAILURE
}
