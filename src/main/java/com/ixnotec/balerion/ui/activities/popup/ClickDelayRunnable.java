/*
 * Wraps a PopupActivity$OnClickListenerDelayer as a Runnable, so its onClickDelayed call happens
 * whenever this runnable is executed.
 */
package com.ixnotec.balerion.ui.activities.popup;

/**
 * Calls the delayed click of its delayer.
 */
class ClickDelayRunnable implements Runnable {

  final PopupActivity$OnClickListenerDelayer delayer;

  ClickDelayRunnable(PopupActivity$OnClickListenerDelayer delayer) {
    this.delayer = delayer;
  }

  @Override
  public void run() {
    delayer.onClickDelayed();
  }
}
