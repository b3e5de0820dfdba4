/*
 * Click listener for the seamless wake-up entry. On a click it hands the entry and a dismiss
 * handler to SettingsActivity.afterDialog, then returns true to mark the click handled.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

/**
 * The seamless wake-up dialog: its summary follows the stored value when it closes.
 */
class SettingsActivity$DeveloperPreferenceScreen$3 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$DeveloperPreferenceScreen developerPreferenceScreen;
    /**
     * The entry this listener belongs to; configureDeveloper reads it back to register the
     * listener.
     */
    final Preference seamlessWup;

    SettingsActivity$DeveloperPreferenceScreen$3(SettingsActivity$DeveloperPreferenceScreen outer, Preference seamlessWup) {
        this.developerPreferenceScreen = outer;
        this.seamlessWup = seamlessWup;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity.afterDialog(preference, new SettingsActivity$DeveloperPreferenceScreen$3$1(this));
        return true;
    }
}
