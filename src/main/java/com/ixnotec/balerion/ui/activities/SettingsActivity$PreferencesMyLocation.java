package com.ixnotec.balerion.ui.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixnotec.balerion.StringResources;

/**
 * The location editor that My locations opens: PreferencesMyLocation, with trimmed input, and the
 * label in the action bar kept in step with the accepted label.
 */
public class SettingsActivity$PreferencesMyLocation extends PreferencesMyLocation {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Home and work have no label row.
        Preference label = findPreference(getString(StringResources.pref_user_location_label));
        if (label != null) {
            label.setOnPreferenceClickListener(new SettingsActivity$PreferencesMyLocation$2(this, label));
        }
        Preference address = findPreference(getString(StringResources.pref_user_location_address));
        address.setOnPreferenceClickListener(new SettingsActivity$PreferencesMyLocation$3(this, address));
        return view;
    }

    @Override
    void showTextInputDialog(String value, int titleResId, SettingsActivity$IDialogConfirmListener listener) {
        EditText input = new EditText(_activity);
        // The placeholders are not offered as text to edit.
        if (!getString(StringResources.pref_user_location_new_location_label).equals(value)
                && !getString(StringResources.pref_user_location_default_label_address).equals(value)) {
            input.setText(value);
        }
        AlertDialog dialog = _activity.showInputDialog(titleResId, input);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new SettingsActivity$PreferencesMyLocation$1(this, input, listener, dialog));
    }
}
