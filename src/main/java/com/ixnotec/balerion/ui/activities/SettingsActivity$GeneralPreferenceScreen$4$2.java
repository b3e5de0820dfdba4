package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.util.threading.UiRunnable;

class SettingsActivity$GeneralPreferenceScreen$4$2 extends UiRunnable
{
  final SettingsActivity$GeneralPreferenceScreen$4 this$2;

  SettingsActivity$GeneralPreferenceScreen$4$2(SettingsActivity$GeneralPreferenceScreen$4 outer)
  {
    this.this$2 = outer;
  }

  /**
   * Terminates the whole process, not just this activity.
   */
  public void run()
  {
    System.exit(0);
  }
}
