/*
 * Dialog button handler whose onClick body is empty, so clicking that button runs no code of its
 * own.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

class SettingsActivity$LocationSharingPreferenceScreen$6$2
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$LocationSharingPreferenceScreen$6 locationSharingPreferenceScreen6;

  SettingsActivity$LocationSharingPreferenceScreen$6$2(SettingsActivity$LocationSharingPreferenceScreen$6 outer)
  {
    this.locationSharingPreferenceScreen6 = outer;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
