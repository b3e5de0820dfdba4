/*
 * Background job that sends the PIN captured at construction to the Twitter client's
 * authorizeWithPin. It hands that call a FakeTwitterActivity$2$1$1$1$1, which forwards the outcome
 * to the login listener.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.util.background.BackgroundJob;

class FakeTwitterActivity$2$1$1$1 extends BackgroundJob
{
	final FakeTwitterActivity$2$1$1 this$3;
	final String val$pin;

	FakeTwitterActivity$2$1$1$1(FakeTwitterActivity$2$1$1 callback, String pin)
	{
		this$3 = callback;
		val$pin = pin;
	}

	public void run()
	{
		// The activity is reached through this$3, this$2 and this$1. Nothing here catches a throw
		// from authorizeWithPin.
		this$3.this$2.this$1.activity._webApiManager._twitter.authorizeWithPin(val$pin, new
				FakeTwitterActivity$2$1$1$1$1
						(this));
	}
}
