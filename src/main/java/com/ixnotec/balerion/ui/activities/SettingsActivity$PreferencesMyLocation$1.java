/*
 * Handles the confirm button of a text input dialog. It passes the trimmed text to a confirm
 * listener and closes the dialog only when the listener accepts it, so a rejected value leaves the
 * dialog open for correction.
 */
package com.ixnotec.balerion.ui.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class SettingsActivity$PreferencesMyLocation$1 implements View.OnClickListener
{
    final SettingsActivity$PreferencesMyLocation preferencesMyLocation;
    final EditText input;
    final SettingsActivity$IDialogConfirmListener listener;
    final AlertDialog dialog;
    
    SettingsActivity$PreferencesMyLocation$1(final SettingsActivity$PreferencesMyLocation preferencesMyLocation, final EditText input, final SettingsActivity$IDialogConfirmListener listener, final AlertDialog dialog) {
        this.preferencesMyLocation = preferencesMyLocation;
        this.input = input;
        this.listener = listener;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View v) {
        // Trimming happens here, so listeners never see leading or trailing spaces; for example, "
        // Home " arrives as "Home".
        final String text = input.getText().toString().trim();
        if (this.listener.onConfirm(text)) {
            this.dialog.dismiss();
        }
    }
}
