package com.ixnotec.balerion.ui.activities;

import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.logic.dialogflow.TtsHelper;
import com.ixnotec.balerion.logic.settings.SettingsManager;

/**
 * The my-assistant screen: the wake-up word, the reset of the voice enrollment and the voice the
 * assistant speaks with.
 */
class SettingsActivity$MyAssistantPreferenceScreen {
    final SettingsActivity settingsActivity;
    private ListPreference _voice;

    SettingsActivity$MyAssistantPreferenceScreen(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    void configureMyAssistant(PreferenceScreen screen) {
        screen.findPreference(settingsActivity.getString(StringResources.pref_wake_up_word_customization)).setSummary(settingsActivity._settingsManager.get().getWakeUpWord());
        Preference enrollment = screen.findPreference(settingsActivity.getString(StringResources.pref_voice_enrollment));
        refreshEnrollmentPreference(this, enrollment);
        enrollment.setOnPreferenceClickListener(new SettingsActivity$MyAssistantPreferenceScreen$4(this, screen));
        _voice = (ListPreference) screen.findPreference(settingsActivity.getString(StringResources.pref_tts_voice));
        // The speech engine's voices, offered by name once it is ready.
        new TtsHelper(settingsActivity).getVoiceNames(names -> {
            _voice.setEntries(names);
            _voice.setEntryValues(names);
            _voice.setSummary(_voice.getEntry());
        });
        _voice.setOnPreferenceChangeListener(new SettingsActivity$MyAssistantPreferenceScreen$13(this));
    }

    /** The chosen voice speaks from now on, and the voice's summary names it. */
    static void applyVoiceSelection(SettingsActivity$MyAssistantPreferenceScreen screen, String voice) {
        int index = screen._voice.findIndexOfValue(voice);
        screen._voice.setSummary(index >= 0 ? screen._voice.getEntries()[index] : null);
        new TtsHelper(screen.settingsActivity).setVoice(voice);
    }

    /** There is an enrollment to reset only while the user is enrolled. */
    static void refreshEnrollmentPreference(SettingsActivity$MyAssistantPreferenceScreen screen, Preference preference) {
        SettingsManager settings = screen.settingsActivity._settingsManager.get();
        boolean enrolled = settings.isVoiceBiometricsEnrolled();
        preference.setSummary(enrolled ? screen.settingsActivity.getString(StringResources.pref_str_voice_enrolled, settings.getEnrollmentCount())
                : screen.settingsActivity.getString(StringResources.pref_str_voice_not_enrolled));
        preference.setEnabled(enrolled);
    }
}
