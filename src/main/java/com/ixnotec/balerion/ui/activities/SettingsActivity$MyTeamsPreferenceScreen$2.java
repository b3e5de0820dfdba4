/*
 * Answers a click on the add-team row by chaining a second dismiss listener onto the dialog the
 * preference has opened, using SettingsActivity.afterDialog; the listener is built with this
 * object and rebuilds the list.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;
import android.preference.PreferenceScreen;

/**
 * Add a team: the list is rebuilt when its dialog closes.
 */
class SettingsActivity$MyTeamsPreferenceScreen$2 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$MyTeamsPreferenceScreen myTeamsPreferenceScreen;
    final PreferenceScreen screen;

    SettingsActivity$MyTeamsPreferenceScreen$2(SettingsActivity$MyTeamsPreferenceScreen outer, PreferenceScreen screen) {
        this.myTeamsPreferenceScreen = outer;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The framework opens a DialogPreference's dialog before calling its click listener, so
        // afterDialog finds the dialog already in place here.
        SettingsActivity.afterDialog(preference, new SettingsActivity$MyTeamsPreferenceScreen$2$1(this));
        return true;
    }
}
