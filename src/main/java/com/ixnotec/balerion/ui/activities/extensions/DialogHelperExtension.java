package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.Lazy;

/**
 * Shows the screen's notices to the user.
 */
public class DialogHelperExtension extends ActivityExtension {
    Lazy<SettingsManager> _settingsManager;

    public DialogHelperExtension(Activity parent) {
        super("DialogHelperExtension", parent);
    }

    /** Tells the user that the network connection is gone. */
    public void showNetworkLostDialog() {
        parent().runOnUiThread(new DialogHelperExtension$9(this));
    }
}
