/*
 * Dialog click handler that reports a successful login whichever button was pressed, since which
 * is never read.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class FakeTwitterActivity$4$3
		implements OnClickListener
{
	final FakeTwitterActivity$4 this$1;

	FakeTwitterActivity$4$3(FakeTwitterActivity$4 outer)
	{
		this$1 = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Falls back to nullListener when listener is null.
		if (this$1.listener != null)
		{
			this$1.listener.onComplete(true);
			return;
		}
		this$1.nullListener.onComplete(true);
	}
}
