/*
 * Runs on the UI thread, where showNetworkLostDialog posts it, and builds the network-lost alert
 * on the parent activity. It hands the alert to DialogHelper.showDialog only while that activity
 * is not finishing. The OK button gets a nested listener built with this runnable.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.app.AlertDialog;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.activities.main.DialogHelper;

/**
 * Shows the network-lost notice; its button only closes it.
 */
class DialogHelperExtension$9 implements Runnable {
    final DialogHelperExtension extension;

    DialogHelperExtension$9(DialogHelperExtension extension) {
        this.extension = extension;
    }

    @Override
    public void run() {
        if (!extension.parent().isFinishing()) {
            DialogHelper.showDialog(new AlertDialog.Builder(extension.parent()).setMessage(StringResources.network_lost_message)
                    .setPositiveButton(android.R.string.ok, new DialogHelperExtension$9$1(this)).create());
        }
    }
}
