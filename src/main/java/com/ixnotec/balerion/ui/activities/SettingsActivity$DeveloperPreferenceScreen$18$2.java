package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;

class SettingsActivity$DeveloperPreferenceScreen$18$2
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$DeveloperPreferenceScreen$18 this$2;
  final Preference val$preference;

  SettingsActivity$DeveloperPreferenceScreen$18$2(SettingsActivity$DeveloperPreferenceScreen$18 outer, Preference preference)
  {
    this.this$2 = outer;
    this.val$preference = preference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.this$2.this$1.this$0._settingsManager.get().setDictationTypeForDialog("searchormessaging");
    this.val$preference.setSummary(this.this$2.this$1.this$0._settingsManager.get().getDictationTypeForDialog());
  }
}
