package com.ixnotec.balerion.events.analyticsV2;

/**
 * Posted when a screen is shown; the type may be null for a screen outside the list.
 */
public class AnalyticsV2ScreenEvent {
    private final AnalyticsV2ScreenEvent$ScreenType _screenType;

    AnalyticsV2ScreenEvent(AnalyticsV2ScreenEvent$ScreenType screenType) {
        _screenType = screenType;
    }

    public AnalyticsV2ScreenEvent$ScreenType getScreenType() {
        return _screenType;
    }
}
