/*
 * Click listener for the location-sharing server entry. On a click it hands the entry and a
 * dismiss handler to SettingsActivity.afterDialog, then returns true so the click counts as
 * handled.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

/**
 * The location-sharing server's dialog: its summary follows the stored value when it closes.
 */
class SettingsActivity$DeveloperPreferenceScreen$2 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$DeveloperPreferenceScreen developerPreferenceScreen;
    /**
     * The entry this listener belongs to; configureDeveloper reads it back to register the
     * listener.
     */
    final Preference a2aServerUrlPref;

    SettingsActivity$DeveloperPreferenceScreen$2(SettingsActivity$DeveloperPreferenceScreen outer, Preference a2aServerUrlPref) {
        this.developerPreferenceScreen = outer;
        this.a2aServerUrlPref = a2aServerUrlPref;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity.afterDialog(preference, new SettingsActivity$DeveloperPreferenceScreen$2$1(this));
        return true;
    }
}
