/*
 * Reacts to the screen turning on by logging the event and forwarding it to the owner's
 * notifyUnlockScreenEvent.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.receipts.ScreenOnListener;
import com.ixnotec.balerion.util.DebugLog;

class MainActivityExtension$31
	implements ScreenOnListener
{

	MainActivityExtension$31(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	public void onEvent()
	{
		DebugLog.log(this, "screen on");
		owner.notifyUnlockScreenEvent();
	}

	final MainActivityExtension owner;
}
