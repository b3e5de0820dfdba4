/*
 * Manages the owner's single countdown timer. Starting a countdown stops any timer that is already
 * running and replaces it. Stopping halts the timer but keeps the instance. Stop-and-run cancels
 * the dialog turn, calls stopAndRun and then drops the timer. Cleanup stops the timer and clears
 * the field.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.logic.countdown.CountdownTimer;
import com.ixnotec.balerion.ui.services.CountdownController;

class MainActivityExtension$20
	implements CountdownController
{

	MainActivityExtension$20(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void cleanup()
	{
		stopCountdown();
		owner._countdownTimer = null;
	}

	@Override
	public void startCountdown(int seconds, int intervalSeconds, Runnable onFinish)
	{
		// Each start stops and replaces any previous timer.
		stopCountdown();
		// The third constructor argument is null, and seconds and intervalSeconds are passed
		// through as given.
		owner._countdownTimer = new CountdownTimer(seconds, intervalSeconds, null, onFinish);
		owner._countdownTimer.start();
	}

	@Override
	public void stopCountDownAndRun()
	{
		// With no timer this does nothing at all, so the dialog turn is not cancelled either.
		if(owner._countdownTimer != null)
		{
			owner.getDialogFlowExtension().cancelTurn(false);
			owner._countdownTimer.stopAndRun();
			owner._countdownTimer = null;
		}
	}

	@Override
	public void stopCountdown()
	{
		// stop keeps the timer object, so a later stopCountDownAndRun can still act on it.
		if(owner._countdownTimer != null)
			owner._countdownTimer.stop();
	}

	final MainActivityExtension owner;
}
