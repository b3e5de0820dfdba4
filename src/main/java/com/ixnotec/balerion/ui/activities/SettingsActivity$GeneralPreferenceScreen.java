package com.ixnotec.balerion.ui.activities;

import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;

/**
 * The general screen: reset the application, exit it.
 */
class SettingsActivity$GeneralPreferenceScreen {
    final SettingsActivity this$0;

    SettingsActivity$GeneralPreferenceScreen(SettingsActivity settingsActivity) {
        this.this$0 = settingsActivity;
    }

    void configureGeneral(PreferenceScreen screen) {
        screen.findPreference(this$0.getString(StringResources.pref_reset_application)).setOnPreferenceClickListener(new SettingsActivity$GeneralPreferenceScreen$3(this));
        screen.findPreference(this$0.getString(StringResources.pref_exit)).setOnPreferenceClickListener(new SettingsActivity$GeneralPreferenceScreen$4(this));
    }
}
