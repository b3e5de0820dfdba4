package com.ixnotec.balerion.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ixnotec.balerion.StringResources;

/**
 * The typefaces of the cards' texts, by family name.
 */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface getTypeface(String name, Context context) {
        return Typeface.create(name, Typeface.NORMAL);
    }

    /** Gives the view the cards' typeface. */
    public static void applyTypeface(Context context, TextView view) {
        view.setTypeface(getTypeface(ResourceUtil.getString(context, StringResources.receipt_font), context));
    }

    public static void applyFont(TextView view) {
        applyTypeface(view.getContext(), view);
    }
}
