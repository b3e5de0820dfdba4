/*
 * Dismiss listener that sets the opusCodec preference summary to Enabled or Disabled according to
 * the flag held by the settings manager.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;

class SettingsActivity$DeveloperPreferenceScreen$7$1
  implements DialogInterface.OnDismissListener
{
  final SettingsActivity$DeveloperPreferenceScreen$7 developerPreferenceScreen7;

  SettingsActivity$DeveloperPreferenceScreen$7$1(SettingsActivity$DeveloperPreferenceScreen$7 outer)
  {
    this.developerPreferenceScreen7 = outer;
  }

  public void onDismiss(DialogInterface dialog)
  {
    Preference preference = this.developerPreferenceScreen7.opusCodec;
    String str;
    // The flag is read when the dialog closes, so the summary reflects any change made in it.
    if (this.developerPreferenceScreen7.developerPreferenceScreen.settingsActivity._settingsManager.get().isOpusCodecEnabled())
      str = "Enabled";
    else
      str = "Disabled";
    preference.setSummary(str);
  }
}
