package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

import com.ixnotec.balerion.StringResources;

class SettingsActivity$DeveloperPreferenceScreen$17$1
  implements DialogInterface.OnDismissListener
{
  final SettingsActivity$DeveloperPreferenceScreen$17 this$2;

  SettingsActivity$DeveloperPreferenceScreen$17$1(SettingsActivity$DeveloperPreferenceScreen$17 outer)
  {
    this.this$2 = outer;
  }

  public void onDismiss(DialogInterface dialog)
  {
    // The screen reference may be null; then neither summary is updated and the dismiss is a
    // no-op.
    if (this.this$2.val$screen != null)
    {
      // Both dictation-type summaries are refreshed, because the dialog may have changed either
      // value and the summaries would otherwise go stale.
      this.this$2.val$screen.findPreference(this.this$2.this$1.this$0.getString(StringResources.pref_dictation_type_for_dialog)).setSummary(this.this$2.this$1.this$0._settingsManager.get().getDictationTypeForDialog());
      this.this$2.val$screen.findPreference(this.this$2.this$1.this$0.getString(StringResources.pref_dictation_type_for_dictation)).setSummary(this.this$2.this$1.this$0._settingsManager.get().getDictationTypeForDictation());
    }
  }
}
