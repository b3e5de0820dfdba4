/*
 * Names a view visibility constant for logs, and sets an image view's drawable or a view's
 * background.
 */
package com.ixnotec.balerion.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Small helpers for views.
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
                // Any other value keeps its number, so 5 gives UNKNOWN(5).
                return "UNKNOWN(" + visibility + ")";
        }
    }

    public static void setDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * A null background removes the view's current one.
     */
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
