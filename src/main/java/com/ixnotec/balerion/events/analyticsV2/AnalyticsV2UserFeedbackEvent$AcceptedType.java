package com.ixnotec.balerion.events.analyticsV2;

/**
 * Whether the user accepted a request for feedback.
 */
public enum AnalyticsV2UserFeedbackEvent$AcceptedType {
    yes,
    no
}
