/*
 * Click listener for the dictation types entry. On a click it passes the entry and a dismiss
 * handler to SettingsActivity.afterDialog, then returns true so the click counts as handled.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;
import android.preference.PreferenceScreen;

/**
 * The dictation types sub-screen: both summaries follow the stored values when it closes.
 */
class SettingsActivity$DeveloperPreferenceScreen$17 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$DeveloperPreferenceScreen developerPreferenceScreen;
    /**
     * The developer screen that configureDeveloper received, not the nested dictation types
     * screen.
     */
    final PreferenceScreen screen;

    SettingsActivity$DeveloperPreferenceScreen$17(SettingsActivity$DeveloperPreferenceScreen outer, PreferenceScreen screen) {
        this.developerPreferenceScreen = outer;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity.afterDialog(preference, new SettingsActivity$DeveloperPreferenceScreen$17$1(this));
        return true;
    }
}
