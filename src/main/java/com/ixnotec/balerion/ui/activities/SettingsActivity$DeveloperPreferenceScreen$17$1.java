/*
 * Dismiss listener that refreshes the summaries of the two dictation type preferences on the outer
 * screen once the dialog closes. Each preference is looked up by its key string resource, and its
 * summary is set to the matching type stored in the settings manager.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

import com.ixnotec.balerion.StringResources;

class SettingsActivity$DeveloperPreferenceScreen$17$1
  implements DialogInterface.OnDismissListener
{
  final SettingsActivity$DeveloperPreferenceScreen$17 developerPreferenceScreen17;

  SettingsActivity$DeveloperPreferenceScreen$17$1(SettingsActivity$DeveloperPreferenceScreen$17 outer)
  {
    this.developerPreferenceScreen17 = outer;
  }

  public void onDismiss(DialogInterface dialog)
  {
    // When the outer screen reference is null nothing is refreshed.
    if (this.developerPreferenceScreen17.screen != null)
    {
      // findPreference needs a preference with this key on the screen; the summary call is made on
      // whatever it returns.
      this.developerPreferenceScreen17.screen.findPreference(this.developerPreferenceScreen17.developerPreferenceScreen.settingsActivity.getString(StringResources.pref_dictation_type_for_dialog)).setSummary(this.developerPreferenceScreen17.developerPreferenceScreen.settingsActivity._settingsManager.get().getDictationTypeForDialog());
      this.developerPreferenceScreen17.screen.findPreference(this.developerPreferenceScreen17.developerPreferenceScreen.settingsActivity.getString(StringResources.pref_dictation_type_for_dictation)).setSummary(this.developerPreferenceScreen17.developerPreferenceScreen.settingsActivity._settingsManager.get().getDictationTypeForDictation());
    }
  }
}
