/*
 * The two processing states of the auto-dial popup: READY and TALKING.
 */
package com.ixnotec.balerion.ui.activities.popup;

/**
 * State of the processing.
 */
public enum AutoDialPopupActivity$ProcessingState {
  READY,
  TALKING
}
