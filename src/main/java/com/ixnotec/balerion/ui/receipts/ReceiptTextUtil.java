package com.ixnotec.balerion.ui.receipts;

import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Puts a card's text in its view.
 */
public final class ReceiptTextUtil {
    private ReceiptTextUtil() {
    }

    /** The text, its web addresses, e-mail addresses and numbers made links when asked. */
    public static void setText(TextView view, String text, boolean hyperlink, String annotation) {
        view.setText(text);
        if (hyperlink) {
            Linkify.addLinks(view, Linkify.ALL);
        }
    }
}
