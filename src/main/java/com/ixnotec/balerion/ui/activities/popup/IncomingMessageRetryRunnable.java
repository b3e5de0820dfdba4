/*
 * When run, passes the owner handler's activity to
 * IncomingMessagePopupActivity.handleIncomingMessage, behaving exactly like
 * IncomingMessageRunnable for the same owner.
 */
package com.ixnotec.balerion.ui.activities.popup;

/**
 * Runs the incoming message handling of the popup activity.
 */
class IncomingMessageRetryRunnable implements Runnable {

  final IncomingMessageHandler owner;

  IncomingMessageRetryRunnable(IncomingMessageHandler owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    IncomingMessagePopupActivity.handleIncomingMessage(owner.activity);
  }
}
