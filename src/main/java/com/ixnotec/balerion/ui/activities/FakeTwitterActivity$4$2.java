/*
 * Token listener that turns an error string into a login outcome for listener, or for nullListener
 * when listener is null.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.webapi.twitter.TwitterTokenListener;

class FakeTwitterActivity$4$2 implements TwitterTokenListener
{
	final FakeTwitterActivity$4 this$1;

	FakeTwitterActivity$4$2(FakeTwitterActivity$4 outer)
	{
		this$1 = outer;
	}

	@Override
	public void onComplete(String error)
	{
		// The outcome starts as success and is cleared by any non-null error. So onComplete(null)
		// reports true, and onComplete("timeout") reports false.
		boolean complete=true;
		// listener is preferred; nullListener is used only when it is null.
		if (this$1.listener != null)
		{
			FakeTwitterActivity.ITwitterLoginListener loginListener =
					this$1.listener;
			if (error != null)
				complete=false;
			loginListener.onComplete(complete);
			return;
		}
		FakeTwitterActivity.ITwitterLoginListener loginListener =
				this$1.nullListener;
		if (error != null) complete=false;
		loginListener.onComplete(complete);
	}
}
