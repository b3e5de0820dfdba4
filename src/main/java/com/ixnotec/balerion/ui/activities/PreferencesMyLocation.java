/*
 * Edits one saved user location, its label and its address, on a settings sub-screen, and writes
 * the result to LocationPreferences when the fragment stops. onCreateView seeds labelValue and
 * addressValue from the location SettingsActivity currently has selected. It hides the label row
 * for the home and work types and wires both rows to showTextInputDialog. That dialog stays open
 * until the matching check, checkLabel or checkAddress, accepts the text; an accepted address is
 * also geocoded into geocodedAddress. onStop then calls saveSelections, which picks the map key
 * for the entry and saves the whole location map.
 */
package com.ixnotec.balerion.ui.activities;

import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ixnotec.android.synchronizer.api.preferences.LocationPreferences;
import com.ixnotec.android.synchronizer.api.preferences.UserLocation;
import com.ixnotec.balerion.AppXmlResourceIds;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2ScreenEvent;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.NullSafeUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Preferences sub screen for setting/unsetting "my locations".
 *
 */
public class PreferencesMyLocation extends SettingsActivity.BalerionPreferenceFragment {
	public PreferencesMyLocation() {
		super(AppXmlResourceIds.preference_subscreen_my_location);
	}
	
	/**
	 * Created in onCreateView; checkAddress and geocode dereference it, so they only work after
	 * the view has been created.
	 */
	Geocoder _geocoder = null;
    String _currentLocationType = null;

    /**
     * Working copies of the location being edited, seeded in onCreateView from SettingsActivity
     * and replaced only by accepted dialog input; saveSelections compares them with the stored
     * values to decide whether to save.
     */
    String labelValue = null;
    String addressValue = null;
    /**
     * Set on each accepted address edit; stays null if the address is never edited and becomes
     * null when geocoding fails, in which case the saved UserLocation gets no coordinates.
     */
    Address geocodedAddress = null;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	_geocoder = new Geocoder(this.getActivity());
        labelValue = SettingsActivity.getUserLocationLabel();
        addressValue = SettingsActivity.getUserLocationLocation();

        View res = super.onCreateView(inflater, container, savedInstanceState);

        //
        // Here we choose which label and address button to present to the user
        //
        final Preference labelPref = SettingsActivity.getCurrentPreferenceScreen().findPreference(getString(StringResources.pref_user_location_label));
        // Home and work locations keep fixed labels, so the label row is removed and a label
        // differing from the expected default is only logged; every other type gets an editable
        // label row.
        if (SettingsActivity.getUserLocationType().equals(getString(StringResources.pref_str_location_key_home))) {
            SettingsActivity.getCurrentPreferenceScreen().removePreference(labelPref);
            if (!getString(StringResources.pref_str_cat_me_my_locations_home).equals(labelValue)) {
                DebugLog.warn(this, "label value should be default:" + getString(StringResources.pref_str_cat_me_my_locations_home) + ", current is:" + labelValue);
            }
        } else if (SettingsActivity.getUserLocationType().equals(getString(StringResources.pref_str_location_key_work))) {
            SettingsActivity.getCurrentPreferenceScreen().removePreference(labelPref);
            if (!getString(StringResources.pref_str_cat_me_my_locations_work).equals(labelValue)) {
                DebugLog.warn(this, "label value should be default:" + getString(StringResources.pref_str_cat_me_my_locations_work) + ", current is:" + labelValue);
            }
        } else {
            labelPref.setSummary(labelValue);
            labelPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showTextInputDialog(labelValue, StringResources.pref_user_location_label_dialog_title,
                            new SettingsActivity$IDialogConfirmListener() {
                                @Override
                                public boolean onConfirm(String correctedValue) {
                                    // Returning false leaves the dialog open for another try,
                                    // because showTextInputDialog only dismisses on true.
                                    if (checkLabel(correctedValue)) {
                                        labelValue = correctedValue;
                                        labelPref.setSummary(labelValue);
                                        return true;
                                    }
                                    return false;
                                }
                            });
                    return true;
                }
            });
        }

        // The title is set once from the initial label; accepting a new label later updates only
        // the row summary.
        _activity.getLocationTitleView().setText(labelValue);

        //
        // the address one is much simpler
        //
        final Preference locationPref = SettingsActivity.getCurrentPreferenceScreen().findPreference(getString(StringResources.pref_user_location_address));
        if(addressValue != null) {
            locationPref.setSummary(addressValue);
        }
        locationPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {

                showTextInputDialog(addressValue, StringResources.pref_user_location_location_dialog_title, new SettingsActivity$IDialogConfirmListener() {
                    @Override
                    public boolean onConfirm(String correctedValue) {
                        if (checkAddress(correctedValue)) {
                            addressValue = correctedValue;
                            // The address is geocoded again here to keep its coordinates, even
                            // when checkAddress already queried it; empty text gives null.
                            geocodedAddress = geocode(correctedValue);
                            locationPref.setSummary(addressValue);
                            return true;
                        }
                        return false;
                    }
                });

                return true;
            }
        });
        return res;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Edits are persisted whenever the fragment stops, so leaving the screen is the save
        // action and nothing is written before that.
        saveSelections();
    }

    /**
     * Saves only when label and address are both non-empty and at least one differs from what
     * SettingsActivity reports; for example, an unchanged label with a new address saves, while
     * two unchanged values write nothing.
     */
    private void saveSelections() {
        //If we have a full definition AND its a different from current one
        // FIXME : should add proper toUpperCase here?
        if (!NullSafeUtils.isNullOrEmpty(this.labelValue) && !NullSafeUtils.isNullOrEmpty(this.addressValue) &&
                (!this.labelValue.equals(SettingsActivity.getUserLocationLabel()) ||
                        !this.addressValue.equals(SettingsActivity.getUserLocationLocation()))) {
            LocationPreferences settingsCompat = new LocationPreferences(this.getActivity().getApplicationContext());

            //Set the selected value in the location settings
            UserLocation loc = new UserLocation(this.labelValue, 0, this.addressValue);
            // Save geocoded address
            if(geocodedAddress != null) {
                // Only latitude and longitude are copied from the geocoded address; the Geocoder
                // class name serves as the provider name.
                Location tempLocation = new Location(Geocoder.class.getName());
                tempLocation.setLatitude(geocodedAddress.getLatitude());
                tempLocation.setLongitude(geocodedAddress.getLongitude());
                loc.location = tempLocation;
            }

            //Add to the map that is being updated
            LinkedHashMap<String, UserLocation> newMyLocations = settingsCompat.getLocations();

            // Picks the map key: if some key already holds this label, that entry is removed and
            // its key reused; otherwise a new location takes the first key from index 2 on with no
            // entry; otherwise the key of the type being edited is reused.
            String oldType = settingsCompat.getKeysByLabel().get(this.labelValue);
            if (oldType != null) {
                DebugLog.info(this, "Already added for this label : " + newMyLocations.remove(oldType));
            } else if (getString(StringResources.pref_user_location_new_location_label).equals(SettingsActivity.getUserLocationType())) {
                //Create a new one, starting after the first two keys
                for (int x = 2; x < LocationPreferences.LOCATION_KEYS.length; x++) {
                    // Example: with keys k0 to k4 and only k2 taken, the loop breaks at k3,
                    // leaving oldType set to k3.
                    oldType = LocationPreferences.LOCATION_KEYS[x];
                    //find the first available one
                    if (newMyLocations.get(oldType) == null) {
                        break;
                    }
                }
            } else {
                oldType = SettingsActivity.getUserLocationType();
            }

            // No key could be determined for this location
            if (oldType == null) {
                DebugLog.warn(this, "Cannot save Location without a key");
            }

            // A key still in the LinkedHashMap keeps its place, while a key removed above is
            // re-added at the end of the iteration order.
            newMyLocations.put(oldType, loc);

            //Save
            new LocationPreferences(newMyLocations, _activity).save(true);
        }
    }

    /**
     * Builds a text-input dialog whose positive button closes it only when
     * confirmListener.onConfirm returns true; Cancel closes it without calling the listener.
     */
    void showTextInputDialog(String value, int stringId, final SettingsActivity$IDialogConfirmListener confirmListener) {
        AlertDialog.Builder alertDialogBuilder = AlertDialogBuilderCompat.newBuilder(_activity);

        alertDialogBuilder.setTitle(stringId);

        //Set edit text as view
        EditText input = new EditText(_activity);

        //Only set text if not new default labelValue NOR the default LOCATION name for NEW ones
        if (!_activity.getString(StringResources.pref_user_location_new_location_label).equals(value) &&
                !_activity.getString(StringResources.pref_user_location_default_label_address).equals(value)) {
            // The placeholder texts for a new label and for the default address are not prefilled,
            // so the field starts empty for them.
            input.setText(value);
        }

        alertDialogBuilder.setView(input);

        // Null listeners: the negative button simply dismisses, and the positive one gets its real
        // handler below.
        alertDialogBuilder.setPositiveButton(StringResources.button_ok, null);
        alertDialogBuilder.setNegativeButton(StringResources.button_cancel, null);

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // AlertDialog.getButton returns null until the dialog has been created, so the button is
        // fetched only after this call.
        _activity.updateDialog(alertDialog);

        final AlertDialog innerDialog = alertDialog;

        Button addButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final EditText labelTyped = input;

        //Override Positive button to prevent dismiss/close if invalid labelValue entered
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = labelTyped.getText().toString();
                if (confirmListener.onConfirm(value)) {
                    innerDialog.dismiss();
                }
            }
        });

    }

    /**
     * Checks run in order: the default address placeholder is rejected, empty or unchanged text is
     * accepted without a lookup, and anything else needs at least one geocoder match. With no
     * Geocoder present or after an IOException, res stays null and the address is rejected.
     */
    boolean checkAddress(String toBeChecked) {
        if (getString(StringResources.pref_user_location_default_label_address).equals(toBeChecked)) {
            _activity.getAlertManager().displayMessage("Error", "Address '" + toBeChecked + "' is invalid!");
            return false;
        }

        if (NullSafeUtils.isNullOrEmpty(toBeChecked) || toBeChecked.equals(SettingsActivity.getUserLocationLocation())) {
            return true;
        }

        List<Address> res = null;
        try {
            if (Geocoder.isPresent()) {
                res = _geocoder.getFromLocationName(toBeChecked, 1);
            }
        } catch (IOException e) {
            DebugLog.error(this, "Geocoding error.", e);
        }
        if (res != null && !res.isEmpty()) {
            return true;
        } else {
            _activity.getAlertManager().displayMessage("Error", "Invalid address!");
            return false;
        }
    }

    /**
     * A label must first pass SettingsActivity.checkLabel; the current label is then accepted
     * although it is already in the label set, and any other label is rejected if another location
     * already uses it.
     */
    boolean checkLabel(String toBeChecked) {
        if (!SettingsActivity.checkLabel(_activity, toBeChecked)) {
            SettingsActivity.getAlertManager().displayMessage("Error", "Label '" + toBeChecked + "' is invalid!");
            return false;
        }
        if (toBeChecked.equals(SettingsActivity.getUserLocationLabel())) {
            return true;
        }
        if (SettingsActivity.getLocationLabelSet().contains(toBeChecked)) {
            SettingsActivity.getAlertManager().displayMessage("Error", "Label '" + toBeChecked + "' already exsit!");
            return false;
        } else {
            return true;
        }
    }

	// call getFromLocationName() with locationName as the location name or address
	// (an IOException is logged and null is returned if the address cannot be resolved)
	//
    final Address geocode(String toBeChecked) {
        // Null or empty text returns null without a warning; otherwise the first match is
        // returned, and a missing Geocoder, no match or an IOException all log a warning and
        // return null.
        if (toBeChecked != null && toBeChecked.length() > 0) {
            try {
            	if (Geocoder.isPresent()) {
                    List<Address> res = _geocoder.getFromLocationName(toBeChecked, 1);
                    // return the resolved address if successful (right now just the first located address)
                    if ((res != null) && (res.size() > 0)) {
                        return res.get(0);
                    }
            	}
            } catch (IOException e) {
                DebugLog.error(this, "Geocoding error.", e);
            }
            DebugLog.warn(this, "Failed to geocode address: " + toBeChecked);
        }
        return null;
    }

    /**
     * Returns the screen type to use for analytics.
     *
     * @return The screen type to use for analytics.
     */
    @Override
    AnalyticsV2ScreenEvent.ScreenType getScreenType() {
    	return null;
    }
}
