/*
 * Asks the input method service to show the soft keyboard for the number field, so the user can
 * type at once without tapping the field first.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SettingsActivity$NotificationPreferenceScreen$4$2 implements Runnable
{
    final SettingsActivity$NotificationPreferenceScreen$4 notificationPreferenceScreen4;
    final EditText editText;
    
    SettingsActivity$NotificationPreferenceScreen$4$2(final SettingsActivity$NotificationPreferenceScreen$4 outer, final EditText editText) {
        this.notificationPreferenceScreen4 = outer;
        this.editText = editText;
    }
    
    @Override
    public void run() {
        final InputMethodManager imm = (InputMethodManager)this.notificationPreferenceScreen4.notificationPreferenceScreen.settingsActivity._context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; the keyboard request is then skipped instead of
        // failing.
        if (imm != null) {
            imm.showSoftInput(this.editText, 0);
        }
    }
}
