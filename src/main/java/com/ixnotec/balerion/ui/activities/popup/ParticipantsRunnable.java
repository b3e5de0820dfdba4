/*
 * Writes the collected participants text into the participants view of the owner handler's
 * activity and then makes that view visible.
 */
package com.ixnotec.balerion.ui.activities.popup;

import android.view.View;

/**
 * Shows the participants text in the participants view.
 */
class ParticipantsRunnable implements Runnable {

  final ParticipantsHandler owner;
  /**
   * Read through toString only when run executes, so anything appended to the builder before then
   * is shown.
   */
  final StringBuilder participants;

  ParticipantsRunnable(ParticipantsHandler owner, StringBuilder participants) {
    this.owner = owner;
    this.participants = participants;
  }

  @Override
  public void run() {
    AutoDialPopupActivity.getParticipantsView(owner.activity).setText(participants.toString());
    AutoDialPopupActivity.getParticipantsView(owner.activity).setVisibility(View.VISIBLE);
  }
}
