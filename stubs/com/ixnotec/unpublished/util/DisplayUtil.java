/*
 * Stand-in for the maker's display helpers (not published): the distance conversion the app calls.
 */
package com.ixnotec.unpublished.util;

public final class DisplayUtil {
    private static final double METERS_PER_MILE = 1609.344;

    private DisplayUtil() {
    }

    /** A distance in meters, as the dialog server gives it, in miles. */
    public static double convertToMiles(Double meters) {
        return meters / METERS_PER_MILE;
    }
}
