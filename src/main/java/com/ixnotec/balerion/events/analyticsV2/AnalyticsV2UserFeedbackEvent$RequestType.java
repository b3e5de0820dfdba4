package com.ixnotec.balerion.events.analyticsV2;

/**
 * Where the user was asked to give feedback: a store rating or a survey.
 */
public enum AnalyticsV2UserFeedbackEvent$RequestType {
    GooglePlayStore,
    SurveyMonkey
}
