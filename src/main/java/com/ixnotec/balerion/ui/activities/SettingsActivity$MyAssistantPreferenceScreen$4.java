/*
 * Answers a click on the voice-enrollment row with a confirmation dialog titled with the row's own
 * title and shown through the activity's updateDialog. The OK listener receives this object and
 * the clicked preference, so it can refresh that row afterwards; the Cancel listener receives only
 * this object.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;

/**
 * Reset voice enrollment: asks first.
 */
class SettingsActivity$MyAssistantPreferenceScreen$4 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$MyAssistantPreferenceScreen myAssistantPreferenceScreen;
    /**
     * The screen is kept alongside the outer object so the dialog's listeners can reach it through
     * this instance.
     */
    final PreferenceScreen screen;

    SettingsActivity$MyAssistantPreferenceScreen$4(SettingsActivity$MyAssistantPreferenceScreen outer, PreferenceScreen screen) {
        this.myAssistantPreferenceScreen = outer;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.myAssistantPreferenceScreen.settingsActivity.updateDialog(AlertDialogBuilderCompat.newBuilder(this.myAssistantPreferenceScreen.settingsActivity).setTitle(preference.getTitle())
                .setMessage(StringResources.pref_str_voice_enrollment_confirm)
                .setPositiveButton(StringResources.button_ok, new SettingsActivity$MyAssistantPreferenceScreen$4$1(this, preference))
                .setNegativeButton(StringResources.button_cancel, new SettingsActivity$MyAssistantPreferenceScreen$4$2(this)).create());
        // True marks the click as handled, so the framework takes no further action for the row.
        return true;
    }
}
