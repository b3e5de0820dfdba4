/*
 * Answers a click on the reset-application row by showing a confirmation dialog through the
 * activity's updateDialog, titled with the clicked row's own title. The Cancel and OK listeners
 * are built with this object, so they reach the activity through generalPreferenceScreen.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;

/**
 * Reset application: asks before everything is forgotten.
 */
class SettingsActivity$GeneralPreferenceScreen$3 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$GeneralPreferenceScreen generalPreferenceScreen;

    SettingsActivity$GeneralPreferenceScreen$3(SettingsActivity$GeneralPreferenceScreen outer) {
        this.generalPreferenceScreen = outer;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.generalPreferenceScreen.settingsActivity.updateDialog(AlertDialogBuilderCompat.newBuilder(this.generalPreferenceScreen.settingsActivity).setTitle(preference.getTitle())
                .setMessage(StringResources.pref_str_reset_application_confirm)
                .setNegativeButton(StringResources.button_cancel, new SettingsActivity$GeneralPreferenceScreen$3$1(this))
                .setPositiveButton(StringResources.button_ok, new SettingsActivity$GeneralPreferenceScreen$3$2(this)).create());
        // True tells the preference framework the click is handled, so it takes no further action
        // of its own for this row.
        return true;
    }
}
