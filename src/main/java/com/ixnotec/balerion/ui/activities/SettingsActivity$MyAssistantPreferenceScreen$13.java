/*
 * Answers a change of the voice list by posting the work, with the new value cast to String, to
 * the main looper rather than running it inside the callback. It returns true, so the
 * ListPreference accepts and stores the new value.
 */
package com.ixnotec.balerion.ui.activities;

import android.os.Handler;
import android.os.Looper;
import android.preference.Preference;

/**
 * A new voice is applied once the list preference has stored it.
 */
class SettingsActivity$MyAssistantPreferenceScreen$13 implements Preference.OnPreferenceChangeListener {
    final SettingsActivity$MyAssistantPreferenceScreen myAssistantPreferenceScreen;

    SettingsActivity$MyAssistantPreferenceScreen$13(SettingsActivity$MyAssistantPreferenceScreen outer) {
        this.myAssistantPreferenceScreen = outer;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The posted runnable runs only after this callback has returned, which is when the
        // preference has stored the value.
        new Handler(Looper.getMainLooper()).post(new SettingsActivity$MyAssistantPreferenceScreen$13$1(this, (String) newValue));
        return true;
    }
}
