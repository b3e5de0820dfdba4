/*
 * Chooses a reply template from the autodial_sms_button string array based on whether the
 * organizer text and the subject are present. It fills the template's ${SUBJECT} and ${ORGANIZER}
 * placeholders and hands the result, with the owner handler's activity, to
 * ActivityLauncher.launch. All data is read from the activity through AutoDialPopupActivity's
 * static accessors at the moment run executes.
 */
package com.ixnotec.balerion.ui.activities.popup;

import android.text.TextUtils;

import com.ixnotec.balerion.ActivityLauncher;
import com.ixnotec.balerion.ResourceIds;
import com.ixnotec.balerion.util.ResourceUtil;

/**
 * Builds the auto-dial SMS text from the subject and the organizer and hands it to the ActivityLauncher.
 */
class AutoDialSmsRunnable implements Runnable {

  final AutoDialSmsHandler owner;

  AutoDialSmsRunnable(AutoDialSmsHandler owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Index 3 is kept when the organizer text is empty and the subject is null, so the array must
    // hold at least four entries. For example, empty organizer text with subject "Budget" selects
    // index 2; ${SUBJECT} then becomes "Budget" and ${ORGANIZER} is replaced with an empty string.
    int launchIndex = 3;
    if (!TextUtils.isEmpty(AutoDialPopupActivity.getOrganizerView(owner.activity).getText()) && AutoDialPopupActivity.getAutoDialData(owner.activity).subject != null) {
      launchIndex = 0;
    } else if (!TextUtils.isEmpty(AutoDialPopupActivity.getOrganizerView(owner.activity).getText())) {
      launchIndex = 1;
    } else if (AutoDialPopupActivity.getAutoDialData(owner.activity).subject != null) {
      launchIndex = 2;
    }

    String replyMsg = ResourceUtil.getStringArray(owner.activity.getApplicationContext(), ResourceIds.autodial_sms_button)[launchIndex];
    String subject = AutoDialPopupActivity.getAutoDialData(owner.activity).subject == null ? "" : AutoDialPopupActivity.getAutoDialData(owner.activity).subject;
    replyMsg = replyMsg.replace("${SUBJECT}", subject);
    CharSequence organizerToReplyTo = AutoDialPopupActivity.getOrganizerView(owner.activity).getText() == null ? "" : AutoDialPopupActivity.getOrganizerView(owner.activity).getText();
    replyMsg = replyMsg.replace("${ORGANIZER}", organizerToReplyTo);

    ActivityLauncher.launch(owner.activity, replyMsg);
  }
}
