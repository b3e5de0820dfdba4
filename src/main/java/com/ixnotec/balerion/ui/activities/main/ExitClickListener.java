/*
 * Dialog click handler that ends the whole process with status 0 when built with quitApp true, and
 * otherwise does nothing.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    final boolean quitApp;

    ExitClickListener(boolean quitApp) {
        this.quitApp = quitApp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (quitApp) {
            System.exit(0);
        }
    }
}
