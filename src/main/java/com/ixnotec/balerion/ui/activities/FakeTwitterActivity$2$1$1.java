package com.ixnotec.balerion.ui.activities;

import android.os.Bundle;

import com.ixnotec.balerion.logic.webapi.twitter.TwitterAuthCallback;
import com.ixnotec.balerion.logic.webapi.twitter.TwitterError;

/**
 * Handles the result of the authorize flow: cancel, a PIN bundle, or an error.
 */
class FakeTwitterActivity$2$1$1
		implements TwitterAuthCallback
{
	final FakeTwitterActivity$2$1 this$2;

	FakeTwitterActivity$2$1$1(FakeTwitterActivity$2$1 task)
	{
		this$2 = task;
	}

	public void onCancel()
	{
		// Cancel is reported as an unsuccessful login, the same as a failed job start.
		this$2.this$1.listener.onComplete(false);
	}

	public void onComplete(Bundle bundle)
	{
		// Null if the bundle has no "PIN" entry; it is passed on unchecked.
		String pin = bundle.getString("PIN");
		try
		{
			// If scheduling the job throws, the listener still gets onComplete(false), so it is
			// always answered.
			this$2.this$1.activity._backgroundJobRunnerManager.get().submit(new
							FakeTwitterActivity$2$1$1$1(this, pin));
			return;
		}
		catch ( Exception e )
		{
			this$2.this$1.listener.onComplete(false);
		}
	}

	public void onError(TwitterError error)
	{
		// Only the error message string is passed on.
		this$2.this$1.listener.onError(error.getMessage());
	}
}
