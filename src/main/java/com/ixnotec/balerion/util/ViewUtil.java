package com.ixnotec.balerion.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Small helpers for views.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    public static void setDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
