/*
 * Opens a text input dialog when the location label preference is clicked. The dialog is prefilled
 * with the current label and titled with the label string, and its confirm listener updates the
 * label and its summary.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

import com.ixnotec.balerion.StringResources;

class SettingsActivity$PreferencesMyLocation$2 implements Preference.OnPreferenceClickListener
{
	final SettingsActivity$PreferencesMyLocation preferencesMyLocation;
	final Preference label;

	SettingsActivity$PreferencesMyLocation$2(final SettingsActivity$PreferencesMyLocation preferencesMyLocation,
			final Preference label)
	{
		this.preferencesMyLocation = preferencesMyLocation;
		this.label = label;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		// The dialog is prefilled from the fragment's labelValue, so reopening it shows the last
		// confirmed label; returning true marks the click as handled.
		this.preferencesMyLocation.showTextInputDialog(this.preferencesMyLocation.labelValue, StringResources.pref_str_cat_me_my_location_label, new SettingsActivity$PreferencesMyLocation$2$1(this));
		return true;
	}
}
