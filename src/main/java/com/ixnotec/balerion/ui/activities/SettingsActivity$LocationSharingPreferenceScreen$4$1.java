package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

class SettingsActivity$LocationSharingPreferenceScreen$4$1
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$LocationSharingPreferenceScreen$4 this$2;

  SettingsActivity$LocationSharingPreferenceScreen$4$1(SettingsActivity$LocationSharingPreferenceScreen$4 outer)
  {
    this.this$2 = outer;
  }

  /**
   * Intentionally empty: the button just closes the dialog.
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
