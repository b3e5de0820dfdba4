package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

/**
 * Exit: the hints stop reaching the closing application, then the process ends on the UI thread.
 */
class SettingsActivity$GeneralPreferenceScreen$4 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$GeneralPreferenceScreen generalPreferenceScreen;

    SettingsActivity$GeneralPreferenceScreen$4(SettingsActivity$GeneralPreferenceScreen outer) {
        this.generalPreferenceScreen = outer;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.generalPreferenceScreen.settingsActivity._hintsManager.get().setHintListener(new SettingsActivity$GeneralPreferenceScreen$4$1(this));
        new SettingsActivity$GeneralPreferenceScreen$4$2(this).post();
        return true;
    }
}
