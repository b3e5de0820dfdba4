/*
 * Runnable that asks the input method service to show the soft keyboard for the captured EditText.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SettingsActivity$DeveloperPreferenceScreen$18$3
  implements Runnable
{
  final SettingsActivity$DeveloperPreferenceScreen$18 developerPreferenceScreen18;
  final EditText editText;

  SettingsActivity$DeveloperPreferenceScreen$18$3(SettingsActivity$DeveloperPreferenceScreen$18 outer, EditText editText)
  {
    this.developerPreferenceScreen18 = outer;
    this.editText = editText;
  }

  @Override
  public void run()
  {
    // The service is fetched through the activity's _context each time the runnable runs.
    InputMethodManager inputMgr = (InputMethodManager)this.developerPreferenceScreen18.developerPreferenceScreen.settingsActivity._context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // getSystemService can return null; in that case the keyboard request is skipped.
    if (inputMgr != null)
      inputMgr.showSoftInput(this.editText, 0);
  }
}
