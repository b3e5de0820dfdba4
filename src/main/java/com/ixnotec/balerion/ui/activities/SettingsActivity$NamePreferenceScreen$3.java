/*
 * Answers a click on the name-pronunciation row with the activity's text dialog, filled with the
 * stored pronunciation and titled pref_str_my_name_pronounce. The confirm listener is built with
 * this object, which gives it the namePronunciation row and the screen kept here.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;

/**
 * Opens the text dialog of the name's pronunciation.
 */
class SettingsActivity$NamePreferenceScreen$3 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$NamePreferenceScreen namePreferenceScreen;
    final Preference namePronunciation;
    final PreferenceScreen screen;

    SettingsActivity$NamePreferenceScreen$3(SettingsActivity$NamePreferenceScreen outer, Preference namePronunciation, PreferenceScreen screen) {
        this.namePreferenceScreen = outer;
        this.namePronunciation = namePronunciation;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = this.namePreferenceScreen.settingsActivity;
        // The dialog stays open until the listener accepts the trimmed text, because OK is rewired
        // in showTextInputDialog.
        activity.showTextInputDialog(activity._settingsManager.get().getNamePronunciation(), StringResources.pref_str_my_name_pronounce,
                new SettingsActivity$NamePreferenceScreen$3$1(this));
        return true;
    }
}
