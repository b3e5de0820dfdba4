package com.ixnotec.balerion.ui.activities;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;

/**
 * The account screen: the Twitter sign-in checkbox.
 */
class SettingsActivity$AccountPreferenceScreen {
    final SettingsActivity this$0;

    SettingsActivity$AccountPreferenceScreen(SettingsActivity settingsActivity) {
        this.this$0 = settingsActivity;
    }

    void configureAccount(PreferenceScreen screen) {
        CheckBoxPreference twitterLoggedIn = (CheckBoxPreference) screen.findPreference(this$0.getString(StringResources.pref_twitter_logged_in));
        twitterLoggedIn.setOnPreferenceChangeListener(new SettingsActivity$AccountPreferenceScreen$2(this, twitterLoggedIn));
    }
}
