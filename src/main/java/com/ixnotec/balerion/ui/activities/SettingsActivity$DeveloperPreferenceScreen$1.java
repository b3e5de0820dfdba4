package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

/**
 * The client application's dialog: its summary follows the stored value when it closes.
 */
class SettingsActivity$DeveloperPreferenceScreen$1 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$DeveloperPreferenceScreen this$1;
    final Preference val$clientApplication;

    SettingsActivity$DeveloperPreferenceScreen$1(SettingsActivity$DeveloperPreferenceScreen outer, Preference clientApplication) {
        this.this$1 = outer;
        this.val$clientApplication = clientApplication;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity.afterDialog(preference, new SettingsActivity$DeveloperPreferenceScreen$1$1(this));
        return true;
    }
}
