/*
 * Handles the OK button of the autodial default number dialog. The typed text takes one of three
 * paths. Empty text clears the stored number and restores the default summary. Text accepted by
 * PhoneNumberUtils.isGlobalPhoneNumber is stored and shown formatted. Anything else leaves the
 * setting alone and shows a short centered toast. Each stored change is logged first as an
 * analytics event with the value set or unset.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;
import android.telephony.PhoneNumberUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.util.PhoneNumberFormatter;

class SettingsActivity$NotificationPreferenceScreen$4$1 implements DialogInterface.OnClickListener
{
    final SettingsActivity$NotificationPreferenceScreen$4 notificationPreferenceScreen4;
    final EditText editText;
    final Preference dialerPreference;
    
    SettingsActivity$NotificationPreferenceScreen$4$1(final SettingsActivity$NotificationPreferenceScreen$4 outer, final EditText editText, final Preference dialerPreference) {
        this.notificationPreferenceScreen4 = outer;
        this.editText = editText;
        this.dialerPreference = dialerPreference;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The text isn't trimmed, so a field holding only spaces counts as non-empty and goes on
        // to the validity check.
        final String phoneNumber = this.editText.getText().toString();
        if (phoneNumber.isEmpty()) {
            AnalyticsLogger.logEvent("setting", IAnalyticsEvent$LoggingType.SETTING, new String[] { "meeting_autodial_default", "unset" });
            this.notificationPreferenceScreen4.notificationPreferenceScreen.settingsActivity._settingsManager.get().setAutodialDefaultNumber("");
            this.dialerPreference.setSummary(StringResources.pref_str_autodial_user_default_number_summary);
        }
        else if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            AnalyticsLogger.logEvent("setting", IAnalyticsEvent$LoggingType.SETTING, new String[] { "meeting_autodial_default", "set" });
            this.notificationPreferenceScreen4.notificationPreferenceScreen.settingsActivity._settingsManager.get().setAutodialDefaultNumber(phoneNumber);
            // The summary is read back from the settings manager rather than taken from the typed
            // text, so it shows the value that was actually stored, formatted for display.
            this.dialerPreference.setSummary(PhoneNumberFormatter.format(this.notificationPreferenceScreen4.notificationPreferenceScreen.settingsActivity._settingsManager.get().getAutodialDefaultNumber()));
        }
        else {
            // Invalid input only shows a toast; the stored number and the summary keep their
            // previous values.
            final Toast toast = Toast.makeText(this.notificationPreferenceScreen4.notificationPreferenceScreen.settingsActivity._context, StringResources.toast_settings_activity_autodial_default_number_failure, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
