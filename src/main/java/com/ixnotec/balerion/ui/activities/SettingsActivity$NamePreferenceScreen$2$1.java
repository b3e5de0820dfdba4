/*
 * Handles the confirm of the name-spelling dialog. It stores a changed name, shows it as the
 * spelling summary, and copies it into the pronunciation setting and its summary. It returns true
 * for every input, so the caller always treats the input as accepted, even when nothing was saved.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.StringResources;

class SettingsActivity$NamePreferenceScreen$2$1 implements SettingsActivity$IDialogConfirmListener
{
    final SettingsActivity$NamePreferenceScreen$2 namePreferenceScreen2;
    SettingsActivity$NamePreferenceScreen$2$1(final SettingsActivity$NamePreferenceScreen$2 outer) {
        this.namePreferenceScreen2 = outer;
    }
    
    @Override
    public boolean onConfirm(final String input) {
        // Saving is skipped only when the name is unchanged; a change of letter case is saved.
        if (input != null && !input.equals(this.namePreferenceScreen2.namePreferenceScreen.settingsActivity._settingsManager.get().getName())) {
            this.namePreferenceScreen2.namePreferenceScreen.settingsActivity._settingsManager.get().setName(input);
            this.namePreferenceScreen2.nameSpelling.setSummary(input);
            // A new spelling overwrites any separate pronunciation, so both read the same until
            // the pronunciation is edited again.
            SettingsActivity.getPreferenceHelper(this.namePreferenceScreen2.namePreferenceScreen.settingsActivity).setNamePronunciation(input);
            this.namePreferenceScreen2.screen.findPreference(this.namePreferenceScreen2.namePreferenceScreen.settingsActivity.getString(StringResources.pref_my_name_pronounce)).setSummary(input);
        }
        return true;
    }
}
