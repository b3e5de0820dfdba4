/*
 * Answers a click on the stop-all-sharing row with a confirmation dialog titled with the row's own
 * title, shown through the activity's updateDialog. The OK and Cancel listeners are each built
 * with this object, which links them back to the activity.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;

/**
 * Stop all sharing: asks first.
 */
class SettingsActivity$LocationSharingPreferenceScreen$6 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$LocationSharingPreferenceScreen locationSharingPreferenceScreen;

    SettingsActivity$LocationSharingPreferenceScreen$6(SettingsActivity$LocationSharingPreferenceScreen outer) {
        this.locationSharingPreferenceScreen = outer;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.locationSharingPreferenceScreen.settingsActivity.updateDialog(AlertDialogBuilderCompat.newBuilder(this.locationSharingPreferenceScreen.settingsActivity).setTitle(preference.getTitle())
                .setMessage(StringResources.pref_str_stop_sharing_all_confirm)
                .setPositiveButton(StringResources.button_ok, new SettingsActivity$LocationSharingPreferenceScreen$6$1(this))
                .setNegativeButton(StringResources.button_cancel, new SettingsActivity$LocationSharingPreferenceScreen$6$2(this)).create());
        // True marks the click as consumed, so the framework does nothing more for the row.
        return true;
    }
}
