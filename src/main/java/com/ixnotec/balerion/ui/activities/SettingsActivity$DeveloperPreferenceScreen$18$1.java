/*
 * Positive-button handler for a dictation type editor: it saves the text typed into the captured
 * EditText as the dialog dictation type, or searchormessaging when the field is empty, then shows
 * the stored value as the captured preference's summary.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.EditText;

class SettingsActivity$DeveloperPreferenceScreen$18$1
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$DeveloperPreferenceScreen$18 developerPreferenceScreen18;
  final EditText editText;
  final Preference preference;

  /**
   * The EditText and Preference are supplied by the enclosing handler that builds the dialog.
   */
  SettingsActivity$DeveloperPreferenceScreen$18$1(SettingsActivity$DeveloperPreferenceScreen$18 outer, EditText editText, Preference preference)
  {
    this.developerPreferenceScreen18 = outer;
    this.editText = editText;
    this.preference = preference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // An empty entry falls back to the default dialog dictation type
    if (this.editText.getText().toString().isEmpty())
      this.developerPreferenceScreen18.developerPreferenceScreen.settingsActivity._settingsManager.get().setDictationTypeForDialog("searchormessaging");
    else
      this.developerPreferenceScreen18.developerPreferenceScreen.settingsActivity._settingsManager.get().setDictationTypeForDialog(this.editText.getText().toString());
    // The summary is read back from the settings manager rather than from the field, so it shows
    // what was stored.
    this.preference.setSummary(this.developerPreferenceScreen18.developerPreferenceScreen.settingsActivity._settingsManager.get().getDictationTypeForDialog());
  }
}
