/*
 * Runnable that passes the outer screen and a captured voice selection to
 * SettingsActivity$MyAssistantPreferenceScreen.applyVoiceSelection.
 */
package com.ixnotec.balerion.ui.activities;

class SettingsActivity$MyAssistantPreferenceScreen$13$1
  implements Runnable
{
  final SettingsActivity$MyAssistantPreferenceScreen$13 myAssistantPreferenceScreen13;
  /**
   * The selection is fixed when the runnable is built, so running it later applies that same
   * value.
   */
  final String newVoiceSelection;

  SettingsActivity$MyAssistantPreferenceScreen$13$1(SettingsActivity$MyAssistantPreferenceScreen$13 outer, String newVoiceSelection)
  {
    this.myAssistantPreferenceScreen13 = outer;
    this.newVoiceSelection = newVoiceSelection;
  }

  @Override
  public void run()
  {
    SettingsActivity$MyAssistantPreferenceScreen.applyVoiceSelection(this.myAssistantPreferenceScreen13.myAssistantPreferenceScreen, this.newVoiceSelection);
  }
}
