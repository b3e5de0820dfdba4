/*
 * Dismiss listener for the a2aServerUrlPref dialog: it logs the dismissal, then sets that
 * preference's summary to the A2a server URL stored in the settings manager or, when that is null,
 * to the string resource at index 1 of LocationSharingDefaults.SERVER_URL_DEFAULTS.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

import com.ixnotec.balerion.logic.locationsharing.LocationSharingDefaults;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.ResourceUtil;

class SettingsActivity$DeveloperPreferenceScreen$2$1
  implements DialogInterface.OnDismissListener
{
  final SettingsActivity$DeveloperPreferenceScreen$2 developerPreferenceScreen2;

  SettingsActivity$DeveloperPreferenceScreen$2$1(SettingsActivity$DeveloperPreferenceScreen$2 outer)
  {
    this.developerPreferenceScreen2 = outer;
  }

  public void onDismiss(DialogInterface dialog)
  {
    DebugLog.debug(this, "a2aServerUrlPref onDismiss");
    // Only null triggers the fallback; an empty stored string is shown as it is.
    if (this.developerPreferenceScreen2.developerPreferenceScreen.settingsActivity._settingsManager.get().getA2aServerUrl() != null)
    {
      this.developerPreferenceScreen2.a2aServerUrlPref.setSummary(this.developerPreferenceScreen2.developerPreferenceScreen.settingsActivity._settingsManager.get().getA2aServerUrl());
      // Returning here keeps the fallback below from overwriting the stored URL.
      return;
    }
    // No custom URL set: show the built-in default
    this.developerPreferenceScreen2.a2aServerUrlPref.setSummary(ResourceUtil.getString(this.developerPreferenceScreen2.developerPreferenceScreen.settingsActivity.getBaseContext(), LocationSharingDefaults.SERVER_URL_DEFAULTS[1]));
  }
}
