/*
 * Handles the app's URLs, and on creation it only asks the application's component to inject its
 * dependencies into this activity.
 */
package com.ixnotec.balerion.ui.activities;

import android.os.Bundle;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;

import dagger.Lazy;

/**
 * The activity that handles the app's URLs.
 */
public class UrlHandlingActivity extends ExtendableActivity {
    /**
     * Held as a dagger Lazy, so the settings manager is built only when get() is first called.
     */
    Lazy<SettingsManager> _settingsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BalerionApplication.component(this).inject(this);
    }
}
