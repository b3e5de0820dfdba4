package com.ixnotec.balerion.util;

import java.util.List;

/**
 * String helpers that accept null.
 */
public final class NullSafeUtils {
    private NullSafeUtils() {
    }

    /** The value, or the default when the value is null. */
    public static <T> T getOrDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** True for null, empty or only white space. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmpty(String value) {
        return isNullOrEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !isNullOrEmpty(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** Joins the values with the separator; null for a null list, "" for an empty one. */
    public static String join(List<String> values, String separator) {
        return values == null ? null : String.join(separator, values);
    }

    /** Splits on the separator taken literally; null for a null or empty value. */
    public static String[] split(String value, String separator) {
        if (isNullOrEmpty(value)) {
            return null;
        }
        return value.split(java.util.regex.Pattern.quote(separator), -1);
    }
}
