/*
 * Receives the result of authorizeWithPin and passes the boolean, unchanged, to the listener held
 * by the FakeTwitterActivity$2 object at the end of the this$ chain.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.webapi.twitter.TwitterAuthListener;

class FakeTwitterActivity$2$1$1$1$1
		implements TwitterAuthListener
{
	final FakeTwitterActivity$2$1$1$1 this$4;

	FakeTwitterActivity$2$1$1$1$1(FakeTwitterActivity$2$1$1$1 job)
	{
		this$4 = job;
	}

	@Override
	public void onComplete(boolean result)
	{
		// Reaches the listener through three enclosing instances.
		this$4.this$3.this$2.this$1.listener.onComplete(result);
	}
}
