package com.ixnotec.balerion.ui.util;

import com.ixnotec.balerion.events.analytics.AnalyticsEventBuilder;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.util.EventBus;

/**
 * Posts analytics events from the UI.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(String name, IAnalyticsEvent$LoggingType type, String... keyValuePairs) {
        EventBus.post(new AnalyticsEventBuilder().setLoggingType(type).setName(name)
                .addParameters(keyValuePairs).build());
    }
}
