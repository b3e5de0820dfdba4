/*
 * Callback that receives a list of ids to act on and returns nothing.
 */
package com.ixnotec.balerion.ui.activities;

import java.util.ArrayList;

abstract interface SettingsActivity$ILocationSharingActionCallback
{
  public abstract void run(ArrayList<String> ids);
}
