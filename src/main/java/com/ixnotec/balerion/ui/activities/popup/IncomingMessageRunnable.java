/*
 * When run, passes its owner handler's activity to
 * IncomingMessagePopupActivity.handleIncomingMessage; it keeps no state besides that owner.
 */
package com.ixnotec.balerion.ui.activities.popup;

/**
 * Runs the incoming message handling of the popup activity.
 */
class IncomingMessageRunnable implements Runnable {

  final IncomingMessageHandler owner;

  IncomingMessageRunnable(IncomingMessageHandler owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    IncomingMessagePopupActivity.handleIncomingMessage(this.owner.activity);
  }
}
