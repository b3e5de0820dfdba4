/*
 * Dialog button handler that resets the dialog dictation type to searchormessaging, the value the
 * text-entry handler also stores for an empty field, and updates the captured preference summary.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;

class SettingsActivity$DeveloperPreferenceScreen$18$2
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$DeveloperPreferenceScreen$18 developerPreferenceScreen18;
  final Preference preference;

  SettingsActivity$DeveloperPreferenceScreen$18$2(SettingsActivity$DeveloperPreferenceScreen$18 outer, Preference preference)
  {
    this.developerPreferenceScreen18 = outer;
    this.preference = preference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.developerPreferenceScreen18.developerPreferenceScreen.settingsActivity._settingsManager.get().setDictationTypeForDialog("searchormessaging");
    // Reading the value back from the settings manager keeps the summary in step with what was
    // stored.
    this.preference.setSummary(this.developerPreferenceScreen18.developerPreferenceScreen.settingsActivity._settingsManager.get().getDictationTypeForDialog());
  }
}
