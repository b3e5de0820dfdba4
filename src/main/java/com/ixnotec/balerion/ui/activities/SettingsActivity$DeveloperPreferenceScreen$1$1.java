package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

class SettingsActivity$DeveloperPreferenceScreen$1$1
  implements DialogInterface.OnDismissListener
{
  final SettingsActivity$DeveloperPreferenceScreen$1 this$2;

  SettingsActivity$DeveloperPreferenceScreen$1$1(SettingsActivity$DeveloperPreferenceScreen$1 outer)
  {
    this.this$2 = outer;
  }

  public void onDismiss(DialogInterface dialog)
  {
    // Refreshes the summary from the settings manager after the dialog closes, so it shows the
    // stored value rather than whatever was typed.
    this.this$2.val$clientApplication.setSummary(this.this$2.this$1.this$0._settingsManager.get().getClientApplication());
  }
}
