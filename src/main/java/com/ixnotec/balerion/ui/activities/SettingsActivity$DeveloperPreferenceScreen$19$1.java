/*
 * Positive-button handler for a dictation type editor: it saves the text typed into the captured
 * EditText as the dictation type for dictation, or dictation when the field is empty, then shows
 * the stored value as the captured preference's summary.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.EditText;

class SettingsActivity$DeveloperPreferenceScreen$19$1
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$DeveloperPreferenceScreen$19 developerPreferenceScreen19;
  final EditText editText;
  final Preference preference;

  /**
   * The EditText and Preference are supplied by the enclosing handler that builds the dialog.
   */
  SettingsActivity$DeveloperPreferenceScreen$19$1(SettingsActivity$DeveloperPreferenceScreen$19 outer, EditText editText, Preference preference)
  {
    this.developerPreferenceScreen19 = outer;
    this.editText = editText;
    this.preference = preference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // An empty entry falls back to the default dictation type
    if (this.editText.getText().toString().isEmpty())
      this.developerPreferenceScreen19.developerPreferenceScreen.settingsActivity._settingsManager.get().setDictationTypeForDictation("dictation");
    else
      this.developerPreferenceScreen19.developerPreferenceScreen.settingsActivity._settingsManager.get().setDictationTypeForDictation(this.editText.getText().toString());
    // The summary comes from the settings manager, not the field, so it shows the value actually
    // stored.
    this.preference.setSummary(this.developerPreferenceScreen19.developerPreferenceScreen.settingsActivity._settingsManager.get().getDictationTypeForDictation());
  }
}
