package com.ixnotec.balerion.events.analyticsV2;

/**
 * How the user carried out a task.
 */
public enum AnalyticsV2TaskCompletedEvent$MethodType {
    button
}
