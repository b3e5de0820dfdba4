/*
 * OK-button listener for the raw command dialog. It reads the EditText when clicked rather than
 * when built, and sends that text unchanged through the main activity extension.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.DialogInterface;
import android.widget.EditText;

final class TypedCommandListener implements DialogInterface.OnClickListener {

    final MainActivity mainActivity;
    final EditText input;


    // called by serverCommandMenu
    TypedCommandListener(EditText input, MainActivity activity) {
        this.input = input;
        this.mainActivity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        mainActivity.getMainActivityExtension().sendCommand(input.getText().toString(), true);
    }

}
