/*
 * Puts the stored name and its pronunciation into the summaries of their two rows, then gives each
 * row a click handler that opens a text dialog for it. Each handler keeps its own row so the
 * confirm step can update that row.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.logic.settings.SettingsManager;

/**
 * The name screen: how the user's name is spelled and how it is said.
 */
class SettingsActivity$NamePreferenceScreen {
    final SettingsActivity settingsActivity;

    SettingsActivity$NamePreferenceScreen(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    void configureName(PreferenceScreen screen) {
        // Both values are read from the same SettingsManager at configure time; since the screen
        // is configured again on each resume, saved changes appear there.
        SettingsManager settings = settingsActivity._settingsManager.get();
        Preference nameSpelling = screen.findPreference(settingsActivity.getString(StringResources.pref_my_name_spell));
        nameSpelling.setSummary(settings.getName());
        // The row itself is passed to its handler, so the handler can later refresh this row's
        // summary.
        nameSpelling.setOnPreferenceClickListener(new SettingsActivity$NamePreferenceScreen$2(this, nameSpelling, screen));
        Preference namePronunciation = screen.findPreference(settingsActivity.getString(StringResources.pref_my_name_pronounce));
        namePronunciation.setSummary(settings.getNamePronunciation());
        namePronunciation.setOnPreferenceClickListener(new SettingsActivity$NamePreferenceScreen$3(this, namePronunciation, screen));
    }
}
