/*
 * Handles the confirm of the name-pronunciation dialog. A non-null input is stored as the
 * pronunciation and shown as its summary, and it also fills in the spelled name when no name is
 * stored. It returns true for every input, null included, so no input is rejected.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.util.NullSafeUtils;

class SettingsActivity$NamePreferenceScreen$3$1 implements SettingsActivity$IDialogConfirmListener
{
    final SettingsActivity$NamePreferenceScreen$3 namePreferenceScreen3;
    
    SettingsActivity$NamePreferenceScreen$3$1(final SettingsActivity$NamePreferenceScreen$3 outer) {
        this.namePreferenceScreen3 = outer;
    }
    
    @Override
    public boolean onConfirm(final String input) {
        // Null input is ignored, but any other string is stored as given; for example, with no
        // stored name, "Jon" becomes both the pronunciation and the spelled name.
        if (input != null) {
            this.namePreferenceScreen3.namePreferenceScreen.settingsActivity._settingsManager.get().setNamePronunciation(input);
            // With no stored name the pronunciation also becomes the spelled name; a stored
            // spelling is kept.
            if (NullSafeUtils.isNullOrEmpty(this.namePreferenceScreen3.namePreferenceScreen.settingsActivity._settingsManager.get().getName())) {
            	this.namePreferenceScreen3.namePreferenceScreen.settingsActivity._settingsManager.get().setName(input);
                this.namePreferenceScreen3.screen.findPreference(this.namePreferenceScreen3.namePreferenceScreen.settingsActivity.getString(StringResources.pref_my_name_spell)).setSummary(input);
            }
            // Set outside the inner branch, so the pronunciation summary is updated whether or not
            // the name was filled in.
            this.namePreferenceScreen3.namePronunciation.setSummary(input);
        }
        return true;
    }
}
