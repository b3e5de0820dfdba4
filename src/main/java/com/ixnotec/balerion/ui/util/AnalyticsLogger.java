package com.ixnotec.balerion.ui.util;

import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.util.DebugLog;

/**
 * Records analytics events, with their attributes as key-value pairs, in the application log.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void log(String name, IAnalyticsEvent$LoggingType type) {
        logEvent(name, type);
    }

    public static void logEvent(String name, IAnalyticsEvent$LoggingType type, String... attributes) {
        DebugLog.info(AnalyticsLogger.class, type + " " + name + " " + String.join(" ", attributes));
    }
}
