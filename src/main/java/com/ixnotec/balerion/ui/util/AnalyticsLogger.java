package com.ixnotec.balerion.ui.util;

import com.ixnotec.balerion.events.analytics.AnalyticsEventBuilder;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LogType;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.StringAttributes;

import java.util.Map;

/**
 * Posts analytics events from the UI, with their attributes as key-value pairs.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void log(String name, IAnalyticsEvent$LoggingType type) {
        logEvent(name, type);
    }

    public static void logEvent(String name, IAnalyticsEvent$LoggingType type, StringAttributes attributes) {
        AnalyticsEventBuilder event = new AnalyticsEventBuilder().setLoggingType(type).setName(name);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            event.addParameters(new String[] {attribute.getKey(), attribute.getValue()});
        }
        EventBus.post(event.build());
    }

    public static void logEvent(String name, IAnalyticsEvent$LoggingType type, String... keyValuePairs) {
        EventBus.post(new AnalyticsEventBuilder().setLoggingType(type).setName(name)
                .addParameters(keyValuePairs).build());
    }

    /**
     * A record with attributes; its log and the flag do not change the event posted, which carries
     * the name, the type and the attributes as key-value pairs.
     */
    public static void logEventWithAttributes(IAnalyticsEvent$LogType log, String name, IAnalyticsEvent$LoggingType type, boolean flag, StringAttributes attributes) {
        logEvent(name, type, attributes);
    }
}
