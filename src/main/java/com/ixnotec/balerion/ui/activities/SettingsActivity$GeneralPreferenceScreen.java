/*
 * Attaches click handlers to the reset and exit rows of the general screen, finding each row by
 * the key string named in StringResources.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;

/**
 * The general screen: reset the application, exit it.
 */
class SettingsActivity$GeneralPreferenceScreen {
    final SettingsActivity settingsActivity;

    SettingsActivity$GeneralPreferenceScreen(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    void configureGeneral(PreferenceScreen screen) {
        // findPreference returns null for a key missing from the screen's XML, and the chained
        // call would then throw, so both keys must be declared there.
        screen.findPreference(settingsActivity.getString(StringResources.pref_reset_application)).setOnPreferenceClickListener(new SettingsActivity$GeneralPreferenceScreen$3(this));
        screen.findPreference(settingsActivity.getString(StringResources.pref_exit)).setOnPreferenceClickListener(new SettingsActivity$GeneralPreferenceScreen$4(this));
    }
}
