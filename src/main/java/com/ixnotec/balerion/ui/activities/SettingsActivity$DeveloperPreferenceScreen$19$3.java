/*
 * Runnable that requests the soft keyboard for the captured EditText through the input method
 * service.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SettingsActivity$DeveloperPreferenceScreen$19$3
  implements Runnable
{
  final SettingsActivity$DeveloperPreferenceScreen$19 developerPreferenceScreen19;
  final EditText editText;

  SettingsActivity$DeveloperPreferenceScreen$19$3(SettingsActivity$DeveloperPreferenceScreen$19 outer, EditText editText)
  {
    this.developerPreferenceScreen19 = outer;
    this.editText = editText;
  }

  @Override
  public void run()
  {
    // The service is looked up via the activity's _context on every run.
    InputMethodManager inputMgr = (InputMethodManager)this.developerPreferenceScreen19.developerPreferenceScreen.settingsActivity._context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // A null service means no keyboard request is made.
    if (inputMgr != null)
      inputMgr.showSoftInput(this.editText, 0);
  }
}
