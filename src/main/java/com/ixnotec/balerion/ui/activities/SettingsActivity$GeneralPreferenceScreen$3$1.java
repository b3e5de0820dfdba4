/*
 * Button handler that only dismisses its dialog through DialogUtils, leaving every setting
 * unchanged, beside the handler in the same outer class that resets the application.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

import com.ixnotec.balerion.util.DialogUtils;

class SettingsActivity$GeneralPreferenceScreen$3$1
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$GeneralPreferenceScreen$3 generalPreferenceScreen3;

  SettingsActivity$GeneralPreferenceScreen$3$1(SettingsActivity$GeneralPreferenceScreen$3 outer)
  {
    this.generalPreferenceScreen3 = outer;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    DialogUtils.dismiss(dialog);
  }
}
