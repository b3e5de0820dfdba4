package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

class SettingsActivity$GeneralPreferenceScreen$3$2
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$GeneralPreferenceScreen$3 this$2;

  SettingsActivity$GeneralPreferenceScreen$3$2(SettingsActivity$GeneralPreferenceScreen$3 outer)
  {
    this.this$2 = outer;
  }

  /**
   * Confirming triggers a full application reset; the dialog is not dismissed explicitly here.
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.this$2.this$1.this$0._coreManager.get().resetApplication();
  }
}
