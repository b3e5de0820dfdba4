/*
 * Runnable that starts authorization once an auth URL is known. A null URL reports errorMsg
 * through listener.onError. Otherwise the activity's authorize is called with a
 * FakeTwitterActivity$2$1$1 callback that handles the PIN, cancel and error cases.
 */
package com.ixnotec.balerion.ui.activities;

class FakeTwitterActivity$2$1 implements java.lang.Runnable
{
	final FakeTwitterActivity$2 this$1;
	final String val$authUrl;
	final String val$errorMsg;

	FakeTwitterActivity$2$1(FakeTwitterActivity$2 outer, String authUrl, String errorMsg)
	{
		this$1 = outer;
		val$authUrl = authUrl;
		val$errorMsg = errorMsg;
	}

	@Override
	public void run()
	{
		// Checked first, so authorize is never called with a null URL and the error path reports
		// exactly once.
		if (val$authUrl == null)
		{
			this$1.listener.onError(val$errorMsg);
			return;
		}
		try
		{
			this$1.activity.authorize(val$authUrl, new
					FakeTwitterActivity$2$1$1(this));
			return;
		}
		catch ( Exception e )
		{
			// A throw from authorize ends the flow with onComplete(false).
			this$1.listener.onComplete(false);
		}
	}
}
