/*
 * Answers a click on the location-sharing info row with a one-button dialog, shown through the
 * activity's updateDialog and titled with the clicked row's title; the OK listener is built with
 * this object.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;

/**
 * About location sharing: a message that OK closes.
 */
class SettingsActivity$LocationSharingPreferenceScreen$4 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$LocationSharingPreferenceScreen locationSharingPreferenceScreen;

    SettingsActivity$LocationSharingPreferenceScreen$4(SettingsActivity$LocationSharingPreferenceScreen outer) {
        this.locationSharingPreferenceScreen = outer;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.locationSharingPreferenceScreen.settingsActivity.updateDialog(AlertDialogBuilderCompat.newBuilder(this.locationSharingPreferenceScreen.settingsActivity).setTitle(preference.getTitle())
                .setMessage(StringResources.pref_str_location_sharing_info_text)
                .setPositiveButton(StringResources.button_ok, new SettingsActivity$LocationSharingPreferenceScreen$4$1(this)).create());
        // True marks the click as handled, so the framework takes no further action for the row.
        return true;
    }
}
