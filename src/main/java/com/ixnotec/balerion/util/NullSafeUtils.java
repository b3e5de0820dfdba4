package com.ixnotec.balerion.util;

/**
 * String helpers that accept null.
 */
public final class NullSafeUtils {
    private NullSafeUtils() {
    }

    /** True for null, empty or only white space. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
