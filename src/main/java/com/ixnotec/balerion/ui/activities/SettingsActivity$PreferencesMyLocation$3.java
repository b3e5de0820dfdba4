/*
 * Opens a text input dialog when the location address preference is clicked. The dialog is
 * prefilled with the current address and titled with the address string, and its confirm listener
 * validates, stores and geocodes the result.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;

import com.ixnotec.balerion.StringResources;

class SettingsActivity$PreferencesMyLocation$3 implements Preference.OnPreferenceClickListener
{
	final SettingsActivity$PreferencesMyLocation preferencesMyLocation;
	final Preference address;

	SettingsActivity$PreferencesMyLocation$3(final SettingsActivity$PreferencesMyLocation preferencesMyLocation,
			final Preference address)
	{
		this.preferencesMyLocation = preferencesMyLocation;
		this.address = address;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		// The dialog is prefilled from the fragment's addressValue, so reopening it shows the last
		// confirmed address; returning true marks the click as handled.
		this.preferencesMyLocation.showTextInputDialog(this.preferencesMyLocation.addressValue, StringResources.pref_str_cat_me_my_location_address, new SettingsActivity$PreferencesMyLocation$3$1(this));
		return true;
	}
}
