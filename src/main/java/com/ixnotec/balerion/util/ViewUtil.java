package com.ixnotec.balerion.util;

import android.view.View;

/**
 * Helpers for describing views in the log.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    public static String visibilityToString(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                return "VISIBLE";
            case View.INVISIBLE:
                return "INVISIBLE";
            case View.GONE:
                return "GONE";
            default:
                return "UNKNOWN(" + visibility + ")";
        }
    }
}
