/*
 * Builds a new dialog on each click of the dictation-type-for-dialog entry, with one text box
 * prefilled from getDictationTypeForDialog. OK hands over to $18$1 with the box and entry, and
 * Reset hands over to $18$2. Cancel has no listener, so it only closes the dialog. The dialog is
 * passed to SettingsActivity.updateDialog, and the keyboard step is posted afterwards.
 */
package com.ixnotec.balerion.ui.activities;

import android.app.AlertDialog;
import android.preference.Preference;
import android.widget.EditText;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;

/**
 * The dictation type for dialog: a text dialog whose OK stores the text, whose Reset stores the default, with the keyboard
 * shown.
 */
class SettingsActivity$DeveloperPreferenceScreen$18 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$DeveloperPreferenceScreen developerPreferenceScreen;

    SettingsActivity$DeveloperPreferenceScreen$18(SettingsActivity$DeveloperPreferenceScreen outer) {
        this.developerPreferenceScreen = outer;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = this.developerPreferenceScreen.settingsActivity;
        // A fresh box on every click, so text typed into a cancelled dialog is not carried over.
        EditText editText = new EditText(activity);
        editText.setText(activity._settingsManager.get().getDictationTypeForDialog());
        AlertDialog dialog = AlertDialogBuilderCompat.newBuilder(activity).setTitle(preference.getTitle()).setView(editText)
                .setPositiveButton(StringResources.button_ok, new SettingsActivity$DeveloperPreferenceScreen$18$1(this, editText, preference))
                .setNeutralButton(StringResources.button_reset, new SettingsActivity$DeveloperPreferenceScreen$18$2(this, preference))
                .setNegativeButton(StringResources.button_cancel, null).create();
        activity.updateDialog(dialog);
        // Posted to the text box, so it runs on the UI thread only after this click handler has
        // returned.
        editText.post(new SettingsActivity$DeveloperPreferenceScreen$18$3(this, editText));
        // Returning true marks the click as handled.
        return true;
    }
}
