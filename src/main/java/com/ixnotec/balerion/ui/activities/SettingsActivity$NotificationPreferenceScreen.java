/*
 * Sets the auto-dial row's summary to the stored default number, formatted for display, and
 * attaches the click handler that opens the number dialog.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.util.PhoneNumberFormatter;

/**
 * The notifications screen: the number a meeting reminder dials when the meeting has none.
 */
class SettingsActivity$NotificationPreferenceScreen {
    final SettingsActivity settingsActivity;

    SettingsActivity$NotificationPreferenceScreen(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    void configureNotifications(PreferenceScreen screen) {
        Preference dialerPreference = screen.findPreference(settingsActivity.getString(StringResources.pref_autodial_default_number));
        String number = settingsActivity._settingsManager.get().getAutodialDefaultNumber();
        // An empty stored number leaves the summary from the XML in place; the stored value must
        // not be null, since isEmpty is called on it.
        if (!number.isEmpty()) {
            dialerPreference.setSummary(PhoneNumberFormatter.format(number));
        }
        dialerPreference.setOnPreferenceClickListener(new SettingsActivity$NotificationPreferenceScreen$4(this));
    }
}
