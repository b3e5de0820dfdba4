/*
 * Holds a screen type until build, which copies it into a new AnalyticsV2ScreenEvent. A later
 * setScreenType call doesn't alter an event already built.
 */
package com.ixnotec.balerion.events.analyticsV2;

/**
 * Builds an AnalyticsV2ScreenEvent.
 */
public class AnalyticsV2ScreenEventBuilder {
    private AnalyticsV2ScreenEvent.ScreenType _screenType;

    public AnalyticsV2ScreenEventBuilder setScreenType(AnalyticsV2ScreenEvent.ScreenType screenType) {
        _screenType = screenType;
        return this;
    }

    public AnalyticsV2ScreenEvent build() {
        return new AnalyticsV2ScreenEvent(_screenType);
    }
}
