package com.ixnotec.balerion.events.analyticsV2;

/**
 * The user's answer to the accuracy check; none when it closed unanswered.
 */
public enum AnalyticsV2AccuracyCheckEvent$UserResponseType {
    yes,
    no,
    none
}
