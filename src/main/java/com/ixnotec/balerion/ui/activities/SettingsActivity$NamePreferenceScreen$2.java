/*
 * Answers a click on the name-spelling row with the activity's text dialog, filled with the stored
 * name and titled pref_str_my_name_spell. The confirm listener is built with this object, so it
 * can reach the nameSpelling row and the screen kept here.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;

/**
 * Opens the text dialog of the name's spelling.
 */
class SettingsActivity$NamePreferenceScreen$2 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$NamePreferenceScreen namePreferenceScreen;
    final Preference nameSpelling;
    final PreferenceScreen screen;

    SettingsActivity$NamePreferenceScreen$2(SettingsActivity$NamePreferenceScreen outer, Preference nameSpelling, PreferenceScreen screen) {
        this.namePreferenceScreen = outer;
        this.nameSpelling = nameSpelling;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = this.namePreferenceScreen.settingsActivity;
        // Per showTextInputDialog, OK closes the dialog only when the listener accepts the trimmed
        // text; a refused text leaves it open.
        activity.showTextInputDialog(activity._settingsManager.get().getName(), StringResources.pref_str_my_name_spell,
                new SettingsActivity$NamePreferenceScreen$2$1(this));
        return true;
    }
}
