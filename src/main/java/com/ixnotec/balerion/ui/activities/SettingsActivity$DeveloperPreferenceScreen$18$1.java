package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.EditText;

class SettingsActivity$DeveloperPreferenceScreen$18$1
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$DeveloperPreferenceScreen$18 this$2;
  final EditText editText;
  final Preference val$preference;

  SettingsActivity$DeveloperPreferenceScreen$18$1(SettingsActivity$DeveloperPreferenceScreen$18 outer, EditText editText, Preference preference)
  {
    this.this$2 = outer;
    this.editText = editText;
    this.val$preference = preference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // An empty entry falls back to the default dialog dictation type
    if (this.editText.getText().toString().isEmpty())
      this.this$2.this$1.this$0._settingsManager.get().setDictationTypeForDialog("searchormessaging");
    else
      this.this$2.this$1.this$0._settingsManager.get().setDictationTypeForDialog(this.editText.getText().toString());
    this.val$preference.setSummary(this.this$2.this$1.this$0._settingsManager.get().getDictationTypeForDialog());
  }
}
