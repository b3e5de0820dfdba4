/*
 * Click listener for the Opus codec entry. On a click it hands the entry and a dismiss handler to
 * SettingsActivity.afterDialog, then returns true to mark the click handled.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

/**
 * The Opus codec dialog: its summary follows the stored value when it closes.
 */
class SettingsActivity$DeveloperPreferenceScreen$7 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$DeveloperPreferenceScreen developerPreferenceScreen;
    /**
     * The entry this listener belongs to; configureDeveloper reads it back to register the
     * listener.
     */
    final Preference opusCodec;

    SettingsActivity$DeveloperPreferenceScreen$7(SettingsActivity$DeveloperPreferenceScreen outer, Preference opusCodec) {
        this.developerPreferenceScreen = outer;
        this.opusCodec = opusCodec;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity.afterDialog(preference, new SettingsActivity$DeveloperPreferenceScreen$7$1(this));
        return true;
    }
}
