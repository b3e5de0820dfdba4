package com.ixnotec.balerion.ui.receipts.samples;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Sample commands for trying the assistant's domains, by name, in the order they are listed.
 */
public final class SampleCommandProvider {
    private static final Map<String, String> SAMPLES = new LinkedHashMap<>();

    static {
        SAMPLES.put("Weather", "what's the weather tomorrow");
        SAMPLES.put("Call", "call Anna on her mobile");
        SAMPLES.put("Text", "text Anna I'm on my way");
        SAMPLES.put("Calendar", "what's on my calendar today");
        SAMPLES.put("Restaurants", "find an Italian restaurant nearby");
        SAMPLES.put("Stocks", "how is Apple stock doing");
    }

    private SampleCommandProvider() {
    }

    public static Set<String> getSampleNames() {
        return Collections.unmodifiableSet(SAMPLES.keySet());
    }

    /** The command of the sample; null for an unknown name. */
    public static String getCommand(String name) {
        return SAMPLES.get(name);
    }
}
