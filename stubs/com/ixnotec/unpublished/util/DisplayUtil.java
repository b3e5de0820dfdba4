package com.ixnotec.unpublished.util;

import android.content.Context;

/**
 * Stand-in for the maker's display helper: converts density-independent pixels to pixels.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
