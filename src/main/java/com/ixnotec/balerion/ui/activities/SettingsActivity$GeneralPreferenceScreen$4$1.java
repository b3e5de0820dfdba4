/*
 * HintListener implementation whose body holds only the reference to its outer class and adds no
 * behavior of its own.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.events.hints.HintListener;

class SettingsActivity$GeneralPreferenceScreen$4$1
  implements HintListener
{
  final SettingsActivity$GeneralPreferenceScreen$4 generalPreferenceScreen4;

  SettingsActivity$GeneralPreferenceScreen$4$1(SettingsActivity$GeneralPreferenceScreen$4 outer)
  {
    this.generalPreferenceScreen4 = outer;
  }
}
