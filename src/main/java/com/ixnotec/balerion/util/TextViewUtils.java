package com.ixnotec.balerion.util;

import android.widget.TextView;

/**
 * Helpers for text views.
 */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    /** Shows the text; a view that is not there (null) is left alone. */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
