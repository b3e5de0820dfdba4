package com.ixnotec.balerion.events.analyticsV2;

/**
 * The screen an AnalyticsV2ScreenEvent reports.
 */
public enum AnalyticsV2ScreenEvent$ScreenType {
    HELP_ALARM,
    HELP_APPS,
    HELP_BIZ,
    HELP_CALENDAR,
    HELP_CALL,
    HELP_EMAIL,
    HELP_FACEBOOK,
    HELP_KNOWLEDGE,
    HELP_LOCATION,
    HELP_MAPS,
    HELP_MUSIC,
    HELP_REMINDERS,
    HELP_SETTINGS,
    HELP_SMS,
    HELP_TWITTER,
    HELP_WEATHER,
    HELP_WEB
}
