/*
 * Follow listener that reports its outcome to the activity's trackFollow under the label
 * startFollowing.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.webapi.twitter.TwitterFollowListener;

class FakeTwitterActivity$4$1
		implements TwitterFollowListener
{
	final FakeTwitterActivity$4 this$1;

	FakeTwitterActivity$4$1(FakeTwitterActivity$4 outer)
	{
		this$1 = outer;
	}

	@Override
	public void onComplete(boolean result)
	{
		// The flag passed is the negation of result: true yields false, and false yields true.
		this$1.activity.trackFollow("startFollowing", !result);
	}
}
