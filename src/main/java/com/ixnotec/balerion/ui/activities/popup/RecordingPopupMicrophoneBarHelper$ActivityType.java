package com.ixnotec.balerion.ui.activities.popup;

/**
 * Type of activity.
 */
public enum RecordingPopupMicrophoneBarHelper$ActivityType {
  //***** Values *****//

  /**
   * The main application activity
   */
  Main,

  /**
   * The SMS popup activity
   */
  SmsPopup;
}
