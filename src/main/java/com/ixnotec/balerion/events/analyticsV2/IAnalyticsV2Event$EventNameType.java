package com.ixnotec.balerion.events.analyticsV2;

/**
 * The names of the analytics events of the second kind.
 */
public enum IAnalyticsV2Event$EventNameType {
    POPUP
}
