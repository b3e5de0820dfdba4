package com.ixnotec.balerion.events.analyticsV2;

/**
 * Reports that the user opened a screen; the type may be null for a screen outside the list.
 */
public class AnalyticsV2ScreenEvent {
    public enum ScreenType {
        AUTO_START_DRIVER_MODE,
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

    private final ScreenType _screenType;

    public AnalyticsV2ScreenEvent(ScreenType screenType) {
        _screenType = screenType;
    }

    public ScreenType getScreenType() {
        return _screenType;
    }
}
