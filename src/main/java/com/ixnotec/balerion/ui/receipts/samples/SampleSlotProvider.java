package com.ixnotec.balerion.ui.receipts.samples;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Sample commands that fill one slot of a domain each (a contact, a time, a place), by name, in
 * the order they are listed.
 */
public final class SampleSlotProvider {
    private static final Map<String, String> SAMPLES = new LinkedHashMap<>();

    static {
        SAMPLES.put("Contact", "call John Smith");
        SAMPLES.put("Phone type", "call John at work");
        SAMPLES.put("Date and time", "remind me tomorrow at 9 am to call the bank");
        SAMPLES.put("Location", "what's the weather in Paris");
        SAMPLES.put("Message body", "text John see you at noon");
    }

    private SampleSlotProvider() {
    }

    public static Set<String> getSampleNames() {
        return Collections.unmodifiableSet(SAMPLES.keySet());
    }

    /** The command of the sample; null for an unknown name. */
    public static String getCommand(String name) {
        return SAMPLES.get(name);
    }
}
