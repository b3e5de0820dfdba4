/*
 * Dismiss listener that sets the seamlessWup preference summary to Enabled or Disabled according
 * to the flag held by the settings manager.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;

class SettingsActivity$DeveloperPreferenceScreen$3$1
  implements DialogInterface.OnDismissListener
{
  final SettingsActivity$DeveloperPreferenceScreen$3 developerPreferenceScreen3;

  SettingsActivity$DeveloperPreferenceScreen$3$1(SettingsActivity$DeveloperPreferenceScreen$3 outer)
  {
    this.developerPreferenceScreen3 = outer;
  }

  public void onDismiss(DialogInterface dialog)
  {
    Preference preference = this.developerPreferenceScreen3.seamlessWup;
    String str;
    // The flag is read after the dialog closes, so the summary shows whatever value the dialog
    // left stored.
    if (this.developerPreferenceScreen3.developerPreferenceScreen.settingsActivity._settingsManager.get().isSeamlessWupEnabled())
      str = "Enabled";
    else
      str = "Disabled";
    preference.setSummary(str);
  }
}
