/*
 * Answers a click on the auto-dial row with a dialog around a phone-number EditText, filled with
 * the stored default number and titled with the row's title. OK is given the EditText and the row,
 * so it can read the typed number and update the row; Cancel has a null listener and only closes
 * the dialog.
 */
package com.ixnotec.balerion.ui.activities;

import android.app.AlertDialog;
import android.preference.Preference;
import android.text.InputType;
import android.widget.EditText;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;

/**
 * The auto-dial number's dialog, with the keyboard shown.
 */
class SettingsActivity$NotificationPreferenceScreen$4 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$NotificationPreferenceScreen notificationPreferenceScreen;

    SettingsActivity$NotificationPreferenceScreen$4(SettingsActivity$NotificationPreferenceScreen outer) {
        this.notificationPreferenceScreen = outer;
    }

    @Override
    public boolean onPreferenceClick(Preference dialerPreference) {
        SettingsActivity activity = this.notificationPreferenceScreen.settingsActivity;
        EditText editText = new EditText(activity);
        // TYPE_CLASS_PHONE requests the phone keypad for the field.
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setText(activity._settingsManager.get().getAutodialDefaultNumber());
        AlertDialog dialog = AlertDialogBuilderCompat.newBuilder(activity).setTitle(dialerPreference.getTitle()).setView(editText)
                .setPositiveButton(StringResources.button_ok, new SettingsActivity$NotificationPreferenceScreen$4$1(this, editText, dialerPreference))
                .setNegativeButton(StringResources.button_cancel, null).create();
        // The dialog is shown before the post below, so the posted runnable finds the EditText
        // already placed in a showing dialog.
        activity.updateDialog(dialog);
        // Posting through the EditText runs the runnable from the view's message queue after this
        // click has returned, not during it.
        editText.post(new SettingsActivity$NotificationPreferenceScreen$4$2(this, editText));
        return true;
    }
}
