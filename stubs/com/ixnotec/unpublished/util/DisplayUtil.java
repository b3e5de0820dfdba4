/*
 * Stand-in for the maker's display helpers (not published): the conversions the app calls.
 */
package com.ixnotec.unpublished.util;

import android.content.Context;

public final class DisplayUtil {
    private static final double METERS_PER_MILE = 1609.344;

    private DisplayUtil() {
    }

    /** Density-independent pixels in pixels. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** A distance in meters, as the dialog server gives it, in miles. */
    public static double convertToMiles(Double meters) {
        return meters / METERS_PER_MILE;
    }
}
