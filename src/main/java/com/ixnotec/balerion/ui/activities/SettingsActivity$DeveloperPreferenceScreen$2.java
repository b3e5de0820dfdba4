package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

/**
 * The location-sharing server's dialog: its summary follows the stored value when it closes.
 */
class SettingsActivity$DeveloperPreferenceScreen$2 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$DeveloperPreferenceScreen this$1;
    final Preference val$a2aServerUrlPref;

    SettingsActivity$DeveloperPreferenceScreen$2(SettingsActivity$DeveloperPreferenceScreen outer, Preference a2aServerUrlPref) {
        this.this$1 = outer;
        this.val$a2aServerUrlPref = a2aServerUrlPref;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity.afterDialog(preference, new SettingsActivity$DeveloperPreferenceScreen$2$1(this));
        return true;
    }
}
