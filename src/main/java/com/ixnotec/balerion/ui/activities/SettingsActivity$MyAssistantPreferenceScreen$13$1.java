package com.ixnotec.balerion.ui.activities;

class SettingsActivity$MyAssistantPreferenceScreen$13$1
  implements Runnable
{
  final SettingsActivity$MyAssistantPreferenceScreen$13 this$2;
  final String val$newVoiceSelection;

  SettingsActivity$MyAssistantPreferenceScreen$13$1(SettingsActivity$MyAssistantPreferenceScreen$13 outer, String newVoiceSelection)
  {
    this.this$2 = outer;
    this.val$newVoiceSelection = newVoiceSelection;
  }

  @Override
  public void run()
  {
    // Defers the voice change so it is applied when this runnable runs.
    SettingsActivity$MyAssistantPreferenceScreen.applyVoiceSelection(this.this$2.this$1, this.val$newVoiceSelection);
  }
}
