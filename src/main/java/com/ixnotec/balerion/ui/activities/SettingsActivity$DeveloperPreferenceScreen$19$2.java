/*
 * Dialog button handler that resets the dictation type for dictation to dictation, the value the
 * text-entry handler also stores for an empty field, and updates the captured preference summary.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;

class SettingsActivity$DeveloperPreferenceScreen$19$2
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$DeveloperPreferenceScreen$19 developerPreferenceScreen19;
  final Preference preference;

  SettingsActivity$DeveloperPreferenceScreen$19$2(SettingsActivity$DeveloperPreferenceScreen$19 outer, Preference preference)
  {
    this.developerPreferenceScreen19 = outer;
    this.preference = preference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.developerPreferenceScreen19.developerPreferenceScreen.settingsActivity._settingsManager.get().setDictationTypeForDictation("dictation");
    // The summary is read back after the write, so it matches the stored value.
    this.preference.setSummary(this.developerPreferenceScreen19.developerPreferenceScreen.settingsActivity._settingsManager.get().getDictationTypeForDictation());
  }
}
