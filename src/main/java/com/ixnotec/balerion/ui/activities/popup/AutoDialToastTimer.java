/*
 * CountDownTimer that calls show on one Toast at every tick and once more at finish, so the toast
 * keeps being re-shown for the whole countdown.
 */
package com.ixnotec.balerion.ui.activities.popup;

import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * A timer that shows the toast on every tick and when it finishes.
 */
class AutoDialToastTimer extends CountDownTimer {

  final AutoDialToastHandler owner;
  final Toast toast;

  /**
   * As with any CountDownTimer, counting starts only when start is called on it.
   */
  AutoDialToastTimer(AutoDialToastHandler owner, long millisInFuture, long countDownInterval, Toast toast) {
    super(millisInFuture, countDownInterval);
    this.owner = owner;
    this.toast = toast;
  }

  @Override
  public void onFinish() {
    this.toast.show();
  }

  @Override
  public void onTick(long millisUntilFinished) {
    this.toast.show();
  }
}
