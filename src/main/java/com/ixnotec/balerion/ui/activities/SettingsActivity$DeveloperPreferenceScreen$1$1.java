/*
 * Dismiss listener that, once its dialog closes, sets the clientApplication preference summary to
 * the client application value stored in the settings manager.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

class SettingsActivity$DeveloperPreferenceScreen$1$1
  implements DialogInterface.OnDismissListener
{
  final SettingsActivity$DeveloperPreferenceScreen$1 developerPreferenceScreen1;

  SettingsActivity$DeveloperPreferenceScreen$1$1(SettingsActivity$DeveloperPreferenceScreen$1 outer)
  {
    this.developerPreferenceScreen1 = outer;
  }

  public void onDismiss(DialogInterface dialog)
  {
    // The value is read from the settings manager when the dialog is dismissed, so a change saved
    // during the dialog shows up.
    this.developerPreferenceScreen1.clientApplication.setSummary(this.developerPreferenceScreen1.developerPreferenceScreen.settingsActivity._settingsManager.get().getClientApplication());
  }
}
