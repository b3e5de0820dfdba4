/*
 * Runnable that sets the captured checkbox preference back to enabled when run, so whoever posts
 * it decides when that preference becomes usable again.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.CheckBoxPreference;

class SettingsActivity$AccountPreferenceScreen$2$1
  implements Runnable
{
  final SettingsActivity$AccountPreferenceScreen$2 accountPreferenceScreen2;
  final CheckBoxPreference twitterLoggedIn;

  SettingsActivity$AccountPreferenceScreen$2$1(SettingsActivity$AccountPreferenceScreen$2 outer, CheckBoxPreference twitterLoggedIn)
  {
    this.accountPreferenceScreen2 = outer;
    this.twitterLoggedIn = twitterLoggedIn;
  }

  @Override
  public void run()
  {
    // Only the enabled state changes; the checked state of the preference is left as it is.
    this.twitterLoggedIn.setEnabled(true);
  }
}
