/*
 * Callback that receives a confirmed string value and returns a boolean.
 */
package com.ixnotec.balerion.ui.activities;

public abstract interface SettingsActivity$IDialogConfirmListener
{
  public abstract boolean onConfirm(String value);
}
