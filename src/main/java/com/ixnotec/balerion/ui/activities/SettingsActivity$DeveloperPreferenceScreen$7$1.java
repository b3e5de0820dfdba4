package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;

class SettingsActivity$DeveloperPreferenceScreen$7$1
  implements DialogInterface.OnDismissListener
{
  final SettingsActivity$DeveloperPreferenceScreen$7 this$2;

  SettingsActivity$DeveloperPreferenceScreen$7$1(SettingsActivity$DeveloperPreferenceScreen$7 outer)
  {
    this.this$2 = outer;
  }

  public void onDismiss(DialogInterface dialog)
  {
    Preference preference = this.this$2.val$opusCodec;
    String str;
    // Same pattern as the seamless flag: the stored state decides the summary text after the
    // dialog closes.
    if (this.this$2.this$1.this$0._settingsManager.get().isOpusCodecEnabled())
      str = "Enabled";
    else
      str = "Disabled";
    preference.setSummary(str);
  }
}
