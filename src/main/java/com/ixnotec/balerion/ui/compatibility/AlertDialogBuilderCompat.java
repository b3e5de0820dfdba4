/*
 * Hands out a plain platform AlertDialog.Builder for the given context; the class keeps no state,
 * and its private constructor means it is never instantiated.
 */
package com.ixnotec.balerion.ui.compatibility;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Makes the application's alert dialog builders.
 */
public final class AlertDialogBuilderCompat {
    private AlertDialogBuilderCompat() {
    }

    public static AlertDialog.Builder newBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
