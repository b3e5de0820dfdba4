/*
 * Click listener for the client application entry. On a click it hands the entry and a dismiss
 * handler to SettingsActivity.afterDialog, then returns true to mark the click as handled.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

/**
 * The client application's dialog: its summary follows the stored value when it closes.
 */
class SettingsActivity$DeveloperPreferenceScreen$1 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$DeveloperPreferenceScreen developerPreferenceScreen;
    /**
     * The entry this listener belongs to; configureDeveloper reads it back to register the
     * listener.
     */
    final Preference clientApplication;

    SettingsActivity$DeveloperPreferenceScreen$1(SettingsActivity$DeveloperPreferenceScreen outer, Preference clientApplication) {
        this.developerPreferenceScreen = outer;
        this.clientApplication = clientApplication;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity.afterDialog(preference, new SettingsActivity$DeveloperPreferenceScreen$1$1(this));
        return true;
    }
}
