/*
 * Dismisses a dialog through DialogInterface, doing nothing when the reference is null.
 */
package com.ixnotec.balerion.util;

import android.content.DialogInterface;

/**
 * Dialog helpers that accept null.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void dismiss(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
