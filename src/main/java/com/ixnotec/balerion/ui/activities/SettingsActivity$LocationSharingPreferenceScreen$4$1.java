/*
 * Dialog button handler whose onClick body is empty, so clicking that button runs no code of its
 * own.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

class SettingsActivity$LocationSharingPreferenceScreen$4$1
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$LocationSharingPreferenceScreen$4 locationSharingPreferenceScreen4;

  SettingsActivity$LocationSharingPreferenceScreen$4$1(SettingsActivity$LocationSharingPreferenceScreen$4 outer)
  {
    this.locationSharingPreferenceScreen4 = outer;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
