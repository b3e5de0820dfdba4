package com.ixnotec.balerion.events.analyticsV2;

/**
 * Reports that the user opened a screen.
 */
public class AnalyticsV2ScreenEvent {
    public enum ScreenType {
        AUTO_START_DRIVER_MODE
    }

    private final ScreenType _screenType;

    public AnalyticsV2ScreenEvent(ScreenType screenType) {
        _screenType = screenType;
    }

    public ScreenType getScreenType() {
        return _screenType;
    }
}
