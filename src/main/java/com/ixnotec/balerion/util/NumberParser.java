package com.ixnotec.balerion.util;

/**
 * Reads numbers from text that may be missing or malformed.
 */
public final class NumberParser {
    private NumberParser() {
    }

    /** The number in the text, or the default for null or text that is no number. */
    public static double parseDouble(String text, double defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
