package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.Lazy;

/**
 * The screen's orientation, with the settings that bear on it.
 */
public class ScreenOrientationExtension extends ActivityExtension {
    Lazy<SettingsManager> _settingsManager;

    public ScreenOrientationExtension(Activity parent) {
        super("ScreenOrientationExtension", parent);
    }
}
