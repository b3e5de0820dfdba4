/*
 * Button handler that only dismisses its dialog through DialogUtils, leaving enrollment and every
 * other setting untouched.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

import com.ixnotec.balerion.util.DialogUtils;

class SettingsActivity$MyAssistantPreferenceScreen$4$2
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$MyAssistantPreferenceScreen$4 myAssistantPreferenceScreen4;

  SettingsActivity$MyAssistantPreferenceScreen$4$2(SettingsActivity$MyAssistantPreferenceScreen$4 outer)
  {
    this.myAssistantPreferenceScreen4 = outer;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    DialogUtils.dismiss(dialog);
  }
}
