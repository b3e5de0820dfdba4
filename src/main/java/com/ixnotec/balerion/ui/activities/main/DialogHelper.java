package com.ixnotec.balerion.ui.activities.main;

import android.app.Dialog;

/**
 * Gives the application's dialogs their common behaviour.
 */
public final class DialogHelper {
    private static DialogHelper$IDialogHelperListener _listener;

    private DialogHelper() {
    }

    /** A shown dialog closes when the user touches outside it. */
    public static void configureDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /** The listener told before each dialog is shown; null for none. */
    public static void setListener(DialogHelper$IDialogHelperListener listener) {
        _listener = listener;
    }

    public static void showDialog(Dialog dialog) {
        if (_listener != null) {
            _listener.beforeDialogDisplay();
        }
        configureDialog(dialog);
        dialog.show();
    }
}
