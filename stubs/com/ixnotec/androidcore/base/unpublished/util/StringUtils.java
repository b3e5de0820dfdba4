/*
 * Stand-in for the maker's core library class of the same name (not published): the one string
 * test the app calls.
 */
package com.ixnotec.androidcore.base.unpublished.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
