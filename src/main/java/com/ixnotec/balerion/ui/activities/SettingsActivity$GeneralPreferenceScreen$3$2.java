/*
 * Button handler that calls resetApplication on the core manager reached through the outer general
 * screen's activity; what the reset covers is decided by the core manager.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

class SettingsActivity$GeneralPreferenceScreen$3$2
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$GeneralPreferenceScreen$3 generalPreferenceScreen3;

  SettingsActivity$GeneralPreferenceScreen$3$2(SettingsActivity$GeneralPreferenceScreen$3 outer)
  {
    this.generalPreferenceScreen3 = outer;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.generalPreferenceScreen3.generalPreferenceScreen.settingsActivity._coreManager.get().resetApplication();
  }
}
