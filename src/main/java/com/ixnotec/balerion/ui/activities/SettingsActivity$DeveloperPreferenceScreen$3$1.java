package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;

class SettingsActivity$DeveloperPreferenceScreen$3$1
  implements DialogInterface.OnDismissListener
{
  final SettingsActivity$DeveloperPreferenceScreen$3 this$2;

  SettingsActivity$DeveloperPreferenceScreen$3$1(SettingsActivity$DeveloperPreferenceScreen$3 outer)
  {
    this.this$2 = outer;
  }

  public void onDismiss(DialogInterface dialog)
  {
    Preference preference = this.this$2.val$seamlessWup;
    String str;
    // Summary reflects the stored flag after dismissal, regardless of which button closed the
    // dialog.
    if (this.this$2.this$1.this$0._settingsManager.get().isSeamlessWupEnabled())
      str = "Enabled";
    else
      str = "Disabled";
    preference.setSummary(str);
  }
}
