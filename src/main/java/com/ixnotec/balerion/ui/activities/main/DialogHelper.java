package com.ixnotec.balerion.ui.activities.main;

import android.app.Dialog;

/**
 * Gives the application's dialogs their common behaviour.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** A shown dialog closes when the user touches outside it. */
    public static void configureDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
