/*
 * Static wrappers that look up strings, string arrays, dimensions, colours and drawables by
 * resource id through a Context. Only getDrawable turns a missing resource into null; the others
 * let the lookup's exception through.
 */
package com.ixnotec.balerion.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Reads resources by id from a context.
 */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static float getDimension(Context context, int resId) {
        // The value comes back in pixels for the current display, as an unrounded float.
        return context.getResources().getDimension(resId);
    }

    public static int getColor(Context context, int resId) {
        return context.getColor(resId);
    }

    /** Null for an id that names no drawable, such as -1. */
    public static Drawable getDrawable(Context context, int resId) {
        try {
            return context.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
