/*
 * UiRunnable that ends the whole process by calling System.exit with status 0 when run.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.util.threading.UiRunnable;

class SettingsActivity$GeneralPreferenceScreen$4$2 extends UiRunnable
{
  final SettingsActivity$GeneralPreferenceScreen$4 generalPreferenceScreen4;

  SettingsActivity$GeneralPreferenceScreen$4$2(SettingsActivity$GeneralPreferenceScreen$4 outer)
  {
    this.generalPreferenceScreen4 = outer;
  }

  public void run()
  {
    // Status 0 reports a normal exit; no code after this call runs.
    System.exit(0);
  }
}
